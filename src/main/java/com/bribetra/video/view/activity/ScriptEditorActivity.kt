package com.bribetra.video.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ActivityScriptEditorBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.getVideoCreationCountAndBannedWord
import com.bribetra.video.viewModel.mainRecordFromIndex
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityActionFunction
import unnamed.ProviderFunction
import unnamed.ScriptEditorFunction

/**
 * Edits the story of the video open in the edit screen, one sentence a scene. Save (for
 * subscribers; others go to the purchase screen) checks the text: no prohibited words, no more
 * sentences than the story had, within the length of a 30-second part, not empty. Sentences
 * changed by more than 70 % get new images; then the sentences go into the edit screen's scenes
 * and the screen returns RESULT_OK with the story in "Enter story text". Intent extras: "Enter
 * story text" (the story; else the scenes' sentences) and "videoId" (Int, the row id of the
 * video's VideoMain, whose style the new images take).
 */
class ScriptEditorActivity : BaseActivity(), View.OnClickListener, SubscriptionManager.PurchaseListener {

    companion object {
        @JvmField
        var stability = 0
    }

    lateinit var binding: ActivityScriptEditorBinding
    val videoProcessingViewModel: VideoProcessingViewModel by viewModel()
    private lateinit var subscriptionManager: SubscriptionManager
    var videoMain: VideoMain? = null
    /** The text last saved; it goes on once the changed sentences have new images. */
    var lastScript: String = ""
    var prohibitedWords: List<String> = emptyList()
    var originalSentences: List<String>? = null
    var textLength = 0
    /** The script of one part: what a 30-second video holds. */
    var maxTextLength = 0
    /** Set once new images were made; the scenes are then taken from the settings. */
    private var imagesRegenerated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScriptEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        maxTextLength = Utils.getDurationSeconds(this, getString(R.string._30_sec))
        subscriptionManager = SubscriptionManager(this, this)
        subscriptionManager.startBillingSetup(ProviderFunction(6))

        binding.edtStory.doAfterTextChanged { text ->
            textLength = text.toString().replace("\\s+".toRegex(), " ").trim().length
            binding.txtCount.text = "$textLength/$maxTextLength"
        }
        val scenes = EditVideoActivity.tempDataMap.entries.firstOrNull()?.value.orEmpty()
        val story = intent.getStringExtra("Enter story text")
        setStory(story ?: scenes.mapNotNull { it.storyPrompt?.trim() }.joinToString(" "))

        binding.imgBack.setOnClickListener(this)
        binding.txtSave.setOnClickListener(this)

        val scriptCallback = ScriptEditorFunction(this, 1)
        videoProcessingViewModel.textLiveData.observe(this, ScriptEditorFunction(this, 0)::invoke)
        videoProcessingViewModel.zoomLiveData.observe(this) { done ->
            imagesRegenerated = true
            scriptCallback(done)
        }
        videoProcessingViewModel.overlayLiveData.observe(this) { video ->
            ScriptEditorFunction(this, 2).invoke(video)
            if (story == null && scenes.isEmpty()) setStory(video?.storyPrompt.orEmpty())
        }
        videoProcessingViewModel.bgMusicLiveData.observe(this) { words -> prohibitedWords = words.orEmpty() }
        lifecycleScope.launch {
            mainRecordFromIndex(videoProcessingViewModel, intent.getIntExtra("videoId", -1))
            videoProcessingViewModel.getVideoCreationCountAndBannedWord()
        }
    }

    private fun setStory(story: String) {
        originalSentences = Utils.splitSentences(story).orEmpty().map { it.orEmpty().trim() }
        lastScript = story
        binding.edtStory.setText(story)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgBack -> finish()
            binding.txtSave -> {
                val saveScript = ScriptEditorFunction(this, 3)
                subscriptionManager.checkSubscriptionStatus(ActivityActionFunction(this, 6)) { saveScript(it) }
            }
        }
    }

    override fun onPurchaseFinished(message: String) {}

    override fun onDestroy() {
        subscriptionManager.disconnect()
        super.onDestroy()
    }

    /**
     * Puts the sentences of the script into the edit screen's scenes, one a scene in order, keeps
     * them in the settings, and returns the script to the edit screen.
     */
    fun proceedWithScript(text: String) {
        val sentences = Utils.splitSentences(text).orEmpty().map { it.orEmpty().trim() }
        val entry = EditVideoActivity.tempDataMap.entries.firstOrNull()
        // New images were saved with the scenes in the settings, one entry a scene as here.
        val current = ArrayList(entry?.value.orEmpty())
        val saved = if (imagesRegenerated) videoAiPreferences.getTempVideoDataModels() else current
        val scenes = if (saved.size == current.size) saved else current
        scenes.forEachIndexed { index, scene ->
            sentences.getOrNull(index)?.let { scene.storyPrompt = "$it." }
        }
        if (entry != null) {
            entry.setValue(scenes)
            videoAiPreferences.saveTempVideoDataList(scenes)
        }
        setResult(RESULT_OK, Intent().putExtra("Enter story text", text))
        finish()
    }
}
