package com.bribetra.video.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bribetra.video.R
import com.bribetra.video.adapter.CustomDialogAdapter
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.databinding.ActivityHomeScreenBinding
import com.bribetra.video.interfaces.CategoryStyleSelectInterface
import com.bribetra.video.services.ManagedServices
import com.bribetra.video.services.VideoDataUploadService
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.StylesViewModel
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.getVideoCreationCountAndBannedWord
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityActionFunction
import unnamed.ActivityResultCallback2
import unnamed.ActivityResumeAction
import unnamed.ClickActionListener
import unnamed.EditTextFocusListener
import unnamed.EditVideoUiUpdater
import unnamed.HomeScreenResultCallback
import unnamed.HomeScreenRunnable
import unnamed.PromptTouchListener
import unnamed.SubscriptionDialogCallback
import unnamed.TaskRunner
import unnamed.ViewClickListener
import kotlin.jvm.internal.Ref

/**
 * Home: the user types a prompt, picks the video length, a style, a voice and background music,
 * and Generate opens the edit screen, which makes the video. A user without a subscription is held
 * to 30 sec videos and to the daily number of videos that the server sets.
 */
class HomeScreenActivity : BaseActivity(), View.OnClickListener, CategoryStyleSelectInterface,
    SubscriptionManager.PurchaseListener {

    companion object {
        /** Set while GetVideosService downloads the user's videos; the service clears it. */
        @JvmField
        var isServiceStarted = false

        /** Set while VideoDataUploadService uploads local videos; the service clears it. */
        @JvmField
        var isUploadStarted = false
    }

    lateinit var binding: ActivityHomeScreenBinding
    val stylesViewModel by viewModel<StylesViewModel>()
    private val videoProcessingViewModel by viewModel<VideoProcessingViewModel>()
    lateinit var horizontalStylesAdapter: StylesHorizontalListAdapter
    var subscriptionManager: SubscriptionManager? = null
    var selectedStyleData: StyleData? = null

    /** Set when the user picks music, so that a style's own music no longer replaces it. */
    var isMusicFixed = false

    /** Set while a sheet or another screen is being opened, so a second tap opens nothing. */
    var isNavigating = false

    private lateinit var editVideoLauncher: ActivityResultLauncher<Intent>
    private lateinit var viewAllStylesLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectMusicLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectVoiceLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        editVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), HomeScreenResultCallback(0, this)
        )
        viewAllStylesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), HomeScreenResultCallback(1, this)
        )
        selectMusicLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), HomeScreenResultCallback(2, this)
        )
        // The voice screen saves the picked voice before it returns OK.
        selectVoiceLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) videoAiPreferences.getVoiceData()?.let { setVoice(it) }
        }

        horizontalStylesAdapter = StylesHorizontalListAdapter(this, "Home")
        horizontalStylesAdapter.categoryStyleSelectListener = this
        binding.rvStyles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStyles.adapter = horizontalStylesAdapter

        // The choices kept from the last visit
        selectedStyleData = videoAiPreferences.getStyleData("SelectedStyle")
        binding.txtDuration.text = videoAiPreferences.sharedPreferences
            .getString("selected_durations", null) ?: getString(R.string._30_sec)
        videoAiPreferences.getVoiceData()?.let { binding.txtVoiceName.text = it.name }
        val music = videoAiPreferences.getSelectedMusic()
        if (music != null && music.name != getString(R.string.no_background_music)) {
            binding.tvMusicName.text = music.name.split(" ")[0]
        }

        binding.edtPrompt.onFocusChangeListener = EditTextFocusListener(this, 1)
        binding.edtPrompt.setOnClickListener(ViewClickListener(this, 3))
        binding.edtPrompt.setOnTouchListener(PromptTouchListener(0))
        for (view in listOf(
            binding.btnGenerate, binding.txtDuration, binding.txtViewAll, binding.txtVoiceName,
            binding.tvMusicName, binding.txtLibrary, binding.txtSettings
        )) {
            view.setOnClickListener(this)
        }

        val stylesCallback = ActivityCallbackHandler(this, 0)
        stylesViewModel.stylesData.observe(this) { stylesCallback(it) }
        stylesViewModel.errorMessage.observe(this) { Utils.showValidationMessage(this, it) }
        stylesViewModel.getStylesData(true)
        // Stores the server's daily limit for users without a subscription
        lifecycleScope.launch { videoProcessingViewModel.getVideoCreationCountAndBannedWord() }
        // The count of videos made, kept in Firestore, against which that limit is checked
        FireBaseUtils(this).initialize(this)
    }

    override fun onResume() {
        super.onResume()
        isNavigating = false
        startBackgroundWork()
        val manager = SubscriptionManager(this, this)
        subscriptionManager = manager
        manager.startBillingSetup {
            val videoCount = videoAiPreferences.getInt(0, "videoCount")
            manager.checkSubscription(
                ActivityResumeAction(this, videoCount, 1), ActivityResultCallback2(videoCount, this)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        subscriptionManager?.disconnect()
    }

    override fun onDestroy() {
        horizontalStylesAdapter.currentPlayer?.release()
        super.onDestroy()
    }

    /**
     * A logged-in user's videos are downloaded from the server and the local ones uploaded, each
     * by one worker at a time; the companion flags stay set until the worker clears them.
     */
    private fun startBackgroundWork() {
        val preferences = videoAiPreferences.sharedPreferences
        if (!preferences.getBoolean("isLogin", false)) return
        if (!isServiceStarted && !preferences.getBoolean("isDownload", false)) {
            isServiceStarted = true
            ManagedServices(application).enqueueDataDownload(false)
        }
        if (!isUploadStarted) {
            isUploadStarted = true
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(VideoDataUploadService::class.java))
        }
    }

    override fun onClick(v: View?) {
        if (isNavigating) return
        when (v) {
            binding.btnGenerate -> generate()
            binding.txtDuration -> showDurationDialog()
            binding.txtViewAll -> {
                isNavigating = true
                viewAllStylesLauncher.launch(
                    Intent(this, ViewAllStylesActivity::class.java)
                        .putExtra("SelectedStyleData", selectedStyleData)
                )
            }
            binding.txtVoiceName -> {
                isNavigating = true
                selectVoiceLauncher.launch(Intent(this, SelectVoiceNewActivity::class.java))
            }
            binding.tvMusicName -> {
                isNavigating = true
                selectMusicLauncher.launch(Intent(this, SelectMusicActivity::class.java))
            }
            binding.txtLibrary -> startActivity(Intent(this, LibraryActivity::class.java))
            binding.txtSettings -> startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    /**
     * An empty prompt is refused. A user without a subscription who has made the day's videos
     * gets the "go unlimited" dialog, and otherwise makes a 30 sec video.
     */
    private fun generate() {
        val prompt = binding.edtPrompt.text.toString().trim()
        if (prompt.isEmpty()) {
            showValidationDialog(getString(R.string.please_write_story), true)
            return
        }
        subscriptionManager?.checkSubscriptionStatus({
            val preferences = videoAiPreferences.sharedPreferences
            val limit = preferences.getInt("totalVideoCountForNonSubscribe", 3)
            if (preferences.getInt("videoCount", 0) >= limit) {
                runOnUiThread(HomeScreenRunnable(2, this))
            } else {
                runOnUiThread(TaskRunner(prompt, 13, preferences.getString("selected_durations", null), this))
                runOnUiThread { openEditVideo(prompt) }
            }
        }, {
            runOnUiThread { openEditVideo(prompt) }
        })
    }

    /** The edit screen makes the video from these extras and the style, voice and music saved. */
    private fun openEditVideo(prompt: String) {
        if (isNavigating) return
        isNavigating = true
        val duration = videoAiPreferences.sharedPreferences
            .getString("selected_durations", null) ?: getString(R.string._30_sec)
        editVideoLauncher.launch(
            Intent(this, EditVideoActivity::class.java)
                .putExtra("userPrompt", prompt)
                .putExtra("selectedDuration", duration)
                .putExtra("SelectedStyleData", selectedStyleData)
                .putExtra("isNewVideo", true)
        )
    }

    /** The 30, 45 and 60 sec sheet; without a subscription the 45 and 60 sec rows are locked. */
    private fun showDurationDialog() {
        isNavigating = true
        val items =
            listOf(getString(R.string._30_sec), getString(R.string._45_sec), getString(R.string._60_sec))
        val selectedPosition = Ref.IntRef()
        selectedPosition.element = items.indexOf(binding.txtDuration.text.toString())
        val bottomSheetDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomSheetDialog.element = BottomSheetDialog(this)
        bottomSheetDialog.element.setContentView(R.layout.custom_seconds_dialog)
        bottomSheetDialog.element.setCancelable(false)

        val adapter = CustomDialogAdapter(
            this, items, SubscriptionDialogCallback(this, selectedPosition, bottomSheetDialog)
        )
        adapter.selectedPosition = maxOf(selectedPosition.element, 0)
        val recyclerView = bottomSheetDialog.element.findViewById<RecyclerView>(R.id.rvSeconds)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        subscriptionManager?.checkSubscriptionStatus({
            runOnUiThread {
                ActivityActionFunction(adapter, 1).invoke()
                adapter.notifyDataSetChanged()
            }
        }, {})
        bottomSheetDialog.element.findViewById<View>(R.id.txtDone)!!
            .setOnClickListener(ClickActionListener(selectedPosition, items, this, bottomSheetDialog, 0))
        bottomSheetDialog.element.show()
    }

    override fun onStyleSelected(
        categoryName: String, styleData: StyleData, fromCategoriesList: Boolean, selectedIndex: Int?
    ) {
        setSelectedStyle(categoryName, styleData, selectedIndex)
    }

    /**
     * Makes the style the selection: saved with its category, its prompt as the hint, its voice,
     * and its music unless the user picked music. A style from "view all" that the list lacks goes
     * first in the list; the list scrolls to the style.
     */
    fun setSelectedStyle(categoryName: String, styleData: StyleData, position: Int?) {
        videoAiPreferences.saveStyleData(styleData, "SelectedStyle")
        videoAiPreferences.saveCategoryName(categoryName)
        selectedStyleData = styleData
        binding.edtPrompt.hint = styleData.prompt
        styleData.voice?.let { setVoice(it) }
        val music = styleData.music
        if (music != null && !isMusicFixed) {
            videoAiPreferences.saveMusic(music)
            binding.tvMusicName.text = music.name.split(" ")[0]
        }
        var index = horizontalStylesAdapter.styleList.indexOf(styleData)
        if (index == -1) {
            horizontalStylesAdapter.styleList.add(0, styleData)
            horizontalStylesAdapter.notifyItemInserted(0)
            index = 0
        }
        binding.rvStyles.postDelayed(EditVideoUiUpdater(this, index, 2), 200)
    }

    /** Called off the main thread for the first style of a new list: no views here. */
    fun setDefaultSelectedStyle(styleData: StyleData) {
        selectedStyleData = styleData
        videoAiPreferences.saveStyleData(styleData, "SelectedStyle")
    }

    /** The voice for the next video, kept in the preferences for the edit screen. */
    fun setVoice(voice: VoiceListData) {
        videoAiPreferences.saveVoiceData(voice)
        binding.txtVoiceName.text = voice.name
    }

    override fun onPurchaseFinished(message: String) {
    }
}
