package com.bribetra.video.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.databinding.ActivityEffectEditBinding
import com.bribetra.video.adapter.AnimListAdapter
import com.bribetra.video.adapter.AnimSeekbarAdapter
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.EffectViewModel
import com.example.example.EffectItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CallbackDispatcher
import unnamed.EffectEditCallback
import unnamed.ProviderFunction

/**
 * Effects (overlay videos) for the scenes of the video open in the edit screen. The effect list
 * comes from the server; picking a scene image previews it with its effect, and picking an effect
 * (subscribers only) downloads its video, sets it on the selected scene and previews it. Apply
 * downloads the chosen effects, writes them into the edit screen's scenes and returns RESULT_OK.
 */
class EffectEditActivity : BaseActivity(), View.OnClickListener, SubscriptionManager.PurchaseListener {

    companion object {
        @JvmField
        var stability = 0
    }

    lateinit var binding: ActivityEffectEditBinding
    val effectViewModel: EffectViewModel by viewModel()
    lateinit var subscriptionManager: SubscriptionManager
    val effectItems: ArrayList<EffectItems> = ArrayList()
    /** The scene images, in scene order; each carries the code of its effect. */
    var videoImages: ArrayList<VideoImages> = ArrayList()
    lateinit var animListAdapter: AnimListAdapter
    lateinit var animSeekbarAdapter: AnimSeekbarAdapter

    /** The scene images as the image list shows them. */
    val effectList: ArrayList<VideoImages>
        get() = ArrayList(videoImages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEffectEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscriptionManager = SubscriptionManager(this, this)
        subscriptionManager.startBillingSetup(ProviderFunction(6))
        binding.effectList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.animSeekBarList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imgBack.setOnClickListener(this)
        binding.txtSave.setOnClickListener(this)

        val effectsCallback = EffectEditCallback(this, 1)
        val errorCallback = EffectEditCallback(this, 0)
        effectViewModel.effectListLiveData.observe(this) { list -> effectsCallback.invoke(ArrayList(list.orEmpty())) }
        effectViewModel.errorLiveData.observe(this) { message -> message?.let { errorCallback.invoke(it) } }
        Utils.showProgressDialog(this)
        effectViewModel.getEffectList()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgBack -> finish()
            binding.txtSave -> runOnUiThread(DeferredActivityTask(this, 0))
        }
    }

    override fun onPurchaseFinished(message: String) {}

    override fun onDestroy() {
        subscriptionManager.disconnect()
        super.onDestroy()
    }

    /**
     * Sets the effect with this name on the selected scene image: its video is downloaded, then
     * CallbackDispatcher kind 1 gives the image the effect's code and previews it. The "none"
     * effect has no video and is set at once.
     */
    fun setSelectedEffect(name: String) {
        val effect = effectItems.firstOrNull { it.name == name } ?: return
        Utils.hide(binding.videoViewOverlay)
        val url = effect.videoUrl
        if (url.isNullOrEmpty()) {
            CallbackDispatcher(this, effect, 1).invoke("")
            return
        }
        lifecycleScope.launch {
            Utils.showProgressDialog(this@EffectEditActivity)
            val path = effectViewModel.downloadEffectVideo(this@EffectEditActivity, url).getOrNull()
            Utils.dismissProgressDialog()
            if (path.isNullOrEmpty()) {
                showValidationDialog(getString(R.string.something_went_wrong), true)
            } else {
                CallbackDispatcher(this@EffectEditActivity, effect, 1).invoke(path)
            }
        }
    }

    /** Plays the effect's preview video, looping, over the scene image. */
    fun applyEffect(url: String) {
        Utils.show(binding.videoViewOverlay)
        binding.videoViewOverlay.setVideoPath(url)
        binding.videoViewOverlay.setOnPreparedListener { player ->
            player.isLooping = true
            player.start()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoViewOverlay.stopPlayback()
    }
}

/** The code an effect is known by on a scene image: the first 4 letters of its video's file name. */
fun effectCode(effect: EffectItems): String? =
    effect.videoUrl?.substringAfterLast("/")?.replace(" ", "_")?.lowercase()?.take(4)

/**
 * Downloads the video of each effect the scenes use (the paths go into savedPaths), writes each
 * scene image's effect into the edit screen's scenes by position and keeps them in the settings,
 * then returns to the edit screen. useAiOverlaps is the edit screen's overlay choice; it is not
 * changed here.
 */
suspend fun downloadEffectVideoClickToSave(
    effectVideoList: Map<String?, List<Any?>>,
    activity: EffectEditActivity,
    savedPaths: ArrayList<String>,
    useAiOverlaps: Any?
) {
    val codes = effectVideoList.values.flatten().map { (it as VideoImages).imageEffect }.toSet()
    for (effect in activity.effectItems.filter { effectCode(it) in codes }) {
        activity.effectViewModel.downloadEffectVideo(activity, effect.videoUrl.toString()).getOrNull()
            ?.takeIf { it.isNotEmpty() }?.let { savedPaths.add(it) }
    }
    withContext(Dispatchers.Main) {
        val entry = EditVideoActivity.tempDataMap.entries.firstOrNull()
        var index = 0
        entry?.value?.forEach { scene ->
            scene.imageUrls?.forEach { image ->
                activity.videoImages.getOrNull(index++)?.let { image.imageEffect = it.imageEffect }
            }
        }
        entry?.value?.let { activity.videoAiPreferences.saveTempVideoDataList(ArrayList(it)) }
        Utils.dismissProgressDialog()
        activity.setResult(android.app.Activity.RESULT_OK)
        activity.finish()
    }
}
