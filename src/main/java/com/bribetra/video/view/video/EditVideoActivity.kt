/*
 * Runs a video either from a prompt (startMaking) or from a saved row (openVideo). In both cases
 * the view model's LiveData streams drive the screen, each routed to an EditVideoActivityCallback
 * of a fixed kind. One main-looper handler posts two self-repeating runnables: progressRunnable
 * fills the current scene's bar or steps the percentage toward updateProgress's target, and
 * playbackRunnable shows the elapsed time. Edits are recorded as snapshots in the companion map,
 * and on leaving its keys decide whether to ask to save. The scene VideoView, the music
 * MediaPlayer and the trimmer are paused, stopped and released through the player helpers, and
 * onDestroy removes everything still posted.
 */
package com.bribetra.video.view.video

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.adapter.ColorListAdapter
import com.bribetra.video.adapter.FontsListAdapter
import com.bribetra.video.database.models.dataClass.EditValuesDataClass
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ActivityEditVideoAnimationBinding
import com.bribetra.video.databinding.CustomDialogMusicVoiceValumeBinding
import com.bribetra.video.interfaces.IconClickInterface
import com.bribetra.video.interfaces.PlayPauseClickInterface
import com.bribetra.video.interfaces.TrimViewEnabled
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Constants
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.ImageListActivity
import com.bribetra.video.view.activity.ScriptEditorActivity
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView
import com.bribetra.video.view.videoTrimmer.interfaces.VideoTrimmingListener
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.createVideoFromEditImages
import com.bribetra.video.viewModel.editImageVideoFormOpenGL
import com.bribetra.video.viewModel.getVideoMainDataFromFolderName
import com.bribetra.video.viewModel.scriptRefineData
import com.bribetra.video.viewModel.setTempDataImagesTextAudio
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ProviderFunction
import unnamed.ActivityResultHandler
import unnamed.AudioFocusChangeHandler
import unnamed.CallbackDispatcher
import unnamed.DialogConfirmClickListener
import unnamed.DragTouchListener
import unnamed.EditVideoActionCallback
import unnamed.EditVideoActionRunnable
import unnamed.EditVideoActivityCallback
import unnamed.EditVideoDialogClickListener
import unnamed.EditVideoDismissListener
import unnamed.EditVideoToolsClickCallback
import unnamed.EditVideoUiUpdater
import unnamed.MultiActionFunction0
import unnamed.PreparedListener
import unnamed.VideoCompletionListener

/**
 * Shows the making of a video stage by stage, plays its scenes one by one, then lets the user
 * edit it (music, voice, volumes, overlay, story and caption text, caption font, colour and
 * position, crop, images), export it, and save or discard the edits on leaving.
 *
 * Started by Home with "userPrompt" (and "selectedDuration", "SelectedStyleData", "isNewVideo",
 * "isScript") to make a new video, or with "isExistingVideo" and "videoId" to edit a saved one.
 */
class EditVideoActivity : BaseActivity(), IconClickInterface, PlayPauseClickInterface,
    TrimViewEnabled, VideoTrimmingListener, SubscriptionManager.PurchaseListener {

    /**
     * Companion state lives for the whole process, not just this activity, so startMaking,
     * openVideo and clearTempFiles clear the map before a video's own snapshots go in.
     */
    companion object {
        /**
         * Snapshots of the scenes' temp data: "initial_<ms>" when a video is opened, then one
         * "<editType>_<id>" per edit, in the order made. Other classes read it under the names
         * below.
         */
        @JvmField
        val tempVideoDataMap = LinkedHashMap<String, ArrayList<TempVideoDataModel>>()

        /**
         * Each alias below refers to the same map object, so a write or clear made through any one
         * name is seen through all of them.
         */
        @JvmField
        val tempDataMap = tempVideoDataMap

        @JvmField
        val tempVideoDataHashMap = tempVideoDataMap

        @JvmField
        val initialEditPlayer = tempVideoDataMap

        @JvmField
        val tempVideoData = tempVideoDataMap

        @JvmField
        val useAiOverlapsMap = tempVideoDataMap

        @JvmField
        val itemMap = tempVideoDataMap

        /** The same map, typed for the edit callbacks that store nullable entries. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val editedVideosMap = tempVideoDataMap as LinkedHashMap<String, ArrayList<TempVideoDataModel?>?>

        /**
         * Setting x and y moves the view through its translation so that its left and top edges
         * land on the given coordinates; the layout params are left untouched.
         */
        @JvmStatic
        fun setViewPosition(x: Float, y: Float, view: View) {
            view.x = x
            view.y = y
        }
    }

    lateinit var binding: ActivityEditVideoAnimationBinding
    val viewModel: VideoProcessingViewModel by viewModel()
    lateinit var subscriptionManager: SubscriptionManager
    /**
     * Declared nullable, so every post and removal goes through ?.; onDestroy passes a null token
     * to drop every runnable and message still queued.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())

    // What is being edited and where.
    var editType: String? = null
    /**
     * Index into viewModel.pendingSceneList of the part the tools act on. It is set from the part
     * flagged to play and advanced, wrapping round, in onTrimStarted.
     */
    var currentIndex = 0
    var lastIndex = 0
    var videoPosition = 0
    /**
     * Stays -1 until updateItem records a picked position.
     */
    var selectedPosition = -1
    var isEdited = false
    var isCancelled = false
    var isTextEditing = false
    var forceUpdate = false
    var pendingList: ArrayList<TempVideoDataModel>? = null

    // The video shown.
    var hasError = false
    var selectedVideo: VideoMain? = null
    var videoId = 0
    var bgMusicUrl = ""
    var musicUrl = ""
    var storyPrompt = ""
    var captionText = ""
    var durationText = ""
    /**
     * Volumes are fractions from 0 to 1. The volume dialog shows them as seek-bar positions times
     * 100, so 0.2 appears as 20.
     */
    var musicVolume = 0.2f
    var voiceVolume = 1f
    var isProcessing = false
    var isSaving = false
    var isNewVideo = true
    var isExistingVideo = false

    // Caption style: as stored, and as picked in the caption panel.
    var fontName: String? = null
    var fontColor: String? = null
    var titlePosition = PointF(0f, 0f)
    /**
     * Caption colours are kept in ASS code form and pass through
     * VideoGenerationUtils.convertAssColorToHex before Color.parseColor sees them.
     */
    var selectedColorCode = "&HFFFFFF"
    var selectedFontName: String? = null
    lateinit var colorListAdapter: ColorListAdapter
    lateinit var fontsAdapter: FontsListAdapter
    var selectionDialog: Dialog? = null
    /**
     * If this is false when Done is pressed, titlePosition keeps its old value and finalFingerX
     * and finalFingerY are ignored; openCaptionPanel resets it.
     */
    var isDragged = false
    var finalFingerX = 0f
    var finalFingerY = 0f

    // Making, preview and export state.
    var retryCount = 0
    var currentSceneIndex = 0
    var trimProgress = 0
    var exportProgress = 0
    var isPreviewing = false
    var isExportReady = false
    var isAwaitingResult = false
    var isGenerating = false
    var isTrimmerVisible = false
    var isExporting = false
    var statusMessage = ""
    var pendingTracks: Pair<Float, Float>? = null
    /**
     * Reads through to the dialog Utils holds instead of keeping a separate reference in this
     * activity.
     */
    val progressDialog: Dialog? get() = Utils.progressDialog
    /**
     * Empty when no video is selected or it has no final URL; loadVideo returns early on an empty
     * path.
     */
    val sourcePath: String get() = selectedVideo?.finalUrl.orEmpty()
    val currentScene: String get() = storyPrompt
    val videoGenerator = VideoGenerator()

    // Progress of the making, and the story bars of the scenes.
    var progressBars: List<ProgressBar>? = null
    var progressIndex = 0
    var progressCount = 0
    var currentStep = 0
    var stepCount = 0
    var tickCount = 0
    var currentProgress = 0
    /**
     * updateProgress caps this at 100, and progressRunnable stops stepping once currentProgress
     * reaches it.
     */
    private var targetProgress = 0
    /**
     * Milliseconds between percentage steps; it keeps the last positive delay passed to
     * updateProgress.
     */
    private var tickDelay = 100L
    var progressJob: Job? = null
    var isProgressVisible = false

    // Players: the scenes' clips, and the music preview.
    var mediaPlayer: MediaPlayer? = null
    /**
     * progressRunnable fills scene bars only while this and isPlaying are both true.
     */
    var isVideoPrepared = false
    var isPlaying = false
    var isVideoPlaying = false
    /**
     * playbackRunnable adds this to the current clip's position to get the time played across all
     * scenes, in ms.
     */
    var playedDuration = 0

    var volumeDialog: Dialog? = null
    var exportDialog: Dialog? = null
    var isEditScreenOpen = false

    lateinit var selectMusicLauncher: ActivityResultLauncher<Intent>
    lateinit var selectVoiceLauncher: ActivityResultLauncher<Intent>
    private lateinit var overlayLauncher: ActivityResultLauncher<Intent>
    private lateinit var imagesLauncher: ActivityResultLauncher<Intent>
    private lateinit var storyLauncher: ActivityResultLauncher<Intent>

    /**
     * While a scene plays it fills that scene's bar; during the making it moves the percentage one
     * step towards the target set by updateProgress.
     */
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val videoView = binding.videoImageView.videoView
            if (isVideoPrepared && isPlaying) {
                progressBars?.getOrNull(currentSceneIndex)?.let {
                    // coerceAtLeast(1) keeps max positive while the clip's duration is still
                    // unknown, since VideoView reports -1 before it is ready to play.
                    it.max = videoView.duration.coerceAtLeast(1)
                    it.progress = videoView.currentPosition
                }
                // It reposts itself every 50 ms while the scene plays and stops posting once
                // either flag turns false.
                handler?.postDelayed(this, 50)
            } else if (currentProgress < targetProgress) {
                currentProgress++
                tickCount++
                runOnUiThread(EditVideoUiUpdater(currentProgress, this@EditVideoActivity))
                handler?.postDelayed(this, tickDelay)
            }
        }
    }

    /** Shows the time played over all scenes. */
    val playbackRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isPlaying) {
                // playedDuration covers earlier scenes and currentPosition is the position inside
                // the current clip, both in ms.
                val played = playedDuration + binding.videoImageView.videoView.currentPosition
                binding.durationText.text = VideoTrimmerView.formatTime(played)
                // Updates twice a second. Once isPlaying is false it stops posting itself and has
                // to be posted again, as onPlayerReady does.
                handler?.postDelayed(this, 500)
            }
        }
    }

    /**
     * Resumes the generation after images were edited: voice-over first when it is missing, then
     * the scene clips, else the final merge.
     */
    inner class VideoGenerator {
        fun startAudioGeneration(sourcePath: String, scene: String) {
            // An empty scene string falls back to the source path.
            viewModel.startVideoEditingProcess(videoPosition, scene.ifEmpty { sourcePath })
        }

        fun startVideoGeneration(scene: String) {
            statusMessage = scene
            // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
            lifecycleScope.launch { viewModel.editImageVideoFormOpenGL() }
        }

        fun startDefaultGeneration() {
            // Only this path runs under the view model's exceptionHandler.
            lifecycleScope.launch(viewModel.exceptionHandler) { viewModel.createVideoFromEditImages(true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditVideoAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This activity is the purchase listener, so a successful purchase reaches
        // onPurchaseSuccess, which hides the watermark text.
        subscriptionManager = SubscriptionManager(this, this).also { it.startBillingSetup(ProviderFunction(6)) }

        isExistingVideo = intent.getBooleanExtra("isExistingVideo", false)
        // The default is the opposite of isExistingVideo, so a caller that sends neither extra
        // gets a new video.
        isNewVideo = intent.getBooleanExtra("isNewVideo", !isExistingVideo)
        isPreviewing = isExistingVideo
        videoId = intent.getIntExtra("videoId", 0)
        // The intent's duration comes first, then the stored choice, then the 30-second label.
        durationText = intent.getStringExtra("selectedDuration")
            ?: videoAiPreferences.sharedPreferences.getString("selected_durations", null)
                    ?: getString(R.string._30_sec)
        // Only the digits of the label are kept, so "30 sec" gives 30.0; a label with no digits
        // falls back to 30.0.
        Constants.defaultFps = durationText.filter { it.isDigit() }.toDoubleOrNull() ?: 30.0

        // Launchers are registered in onCreate, before the activity starts, as
        // registerForActivityResult requires.
        selectMusicLauncher = launcherFor(1)
        selectVoiceLauncher = launcherFor(2)
        overlayLauncher = launcherFor(0)
        imagesLauncher = launcherFor(3)
        storyLauncher = launcherFor(4)

        // The trimmer reports icon taps, play and pause, trim state and trimming events back
        // through the interfaces this activity implements.
        binding.videoTrimmer.setIconClickInterfaces(this)
        binding.videoTrimmer.setPlayPauseClickInterface(this)
        binding.videoTrimmer.setTrimViewEnabledInterface(this)
        binding.videoTrimmer.setOnK4LVideoListener(this)
        // Applying reads the latest snapshot, so it waits until the video's data is loaded.
        binding.txtSave.setOnClickListener { if (tempVideoDataMap.isNotEmpty()) EditVideoActivityCallback(7, this).invoke(null) }
        binding.txtExport.setOnClickListener { showExportDialog() }
        // The caption panel's listeners are set only here; openCaptionPanel just refreshes what
        // the panel shows.
        setupCaptionPanel()
        // The observers are attached before the making or the loading starts further down.
        observeViewModel()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // This callback is enabled for the screen's whole life, so every back press goes
            // through onLeave instead of closing directly.
            override fun handleOnBackPressed() = onLeave()
        })

        // A new video uses type 1 and Home's prompt; a missing prompt becomes an empty string.
        if (isExistingVideo) openVideo() else startMaking(intent.getStringExtra("userPrompt").orEmpty(), 1)
    }

    /** The picker's result goes to ActivityResultHandler of the given kind. */
    private fun launcherFor(kind: Int): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(kind, this)::onActivityResult)

    private fun observeViewModel() {
        // Most streams hand every value, including null, to a callback of a fixed kind;
        // editLiveData and the streams with their own lambdas filter values first.
        viewModel.textLiveData.observe(this, Observer(EditVideoActivityCallback(0, this)))
        viewModel.progressLiveData.observe(this, Observer(EditVideoActivityCallback(16, this)))
        viewModel.editLiveData.observe(this) { it?.let(EditVideoActivityCallback(2, this)) }
        viewModel.imageLiveData.observe(this, Observer(EditVideoActivityCallback(1, this)))
        viewModel.overlayLiveData.observe(this, Observer(EditVideoActivityCallback(12, this)))
        // The voice-over value goes to the kind-13 callback first. If no part is flagged to play,
        // indexOfFirst gives -1, which is raised to 0, the first part.
        viewModel.voiceoverLiveData.observe(this) {
            EditVideoActivityCallback(13, this).invoke(it)
            // The part that plays is the one the tools edit.
            currentIndex = viewModel.pendingSceneList.indexOfFirst { part -> part.isPlayVideo == true }.coerceAtLeast(0)
            // A new video first plays its scenes one by one; a saved one opens in the trimmer.
            if (isNewVideo) startScenes() else EditVideoActionRunnable(18, this).run()
        }
        viewModel.resultVideoLiveData.observe(this, Observer(EditVideoActivityCallback(4, this)))
        viewModel.subtitleLiveData.observe(this, Observer(EditVideoActivityCallback(14, this)))
        viewModel.shareLiveData.observe(this, Observer(EditVideoActivityCallback(15, this)))
        // Only a path to an existing file is passed on; null, empty or missing paths are ignored.
        viewModel.errorLiveData.observe(this) { if (!it.isNullOrEmpty() && File(it).exists()) EditVideoActivityCallback(3, this).invoke(it) }
        viewModel.refreshLiveData.observe(this) { if (it == true) EditVideoActivityCallback(7, this).invoke(null) }
        viewModel.playbackLiveData.observe(this, Observer(EditVideoActivityCallback(6, this)))
        // A path that arrives when no export is running is dropped.
        viewModel.videoPathLiveData.observe(this) { if (isExporting) EditVideoActivityCallback(9, this).invoke(it) }
        // A new video was saved: its row id leads to its parts once the progress is finalized.
        viewModel.statusLiveData.observe(this) { id ->
            id?.toIntOrNull()?.let { videoId = it }
            // A follow-up was saved beside the parts shown (it took their folder): they are loaded again with it.
            viewModel.pendingSceneList.clear()
            // A status that is not an integer leaves videoId unchanged, but the list is still
            // cleared and the kind-5 callback still runs.
            EditVideoActivityCallback(5, this).invoke(null)
        }
        viewModel.saveCompleteLiveData.observe(this) {
            // isSaving is set only by handlePositiveAction for a signed-in user, so a completion
            // at any other time leaves the screen open. It is reset before finish so that a second
            // completion is ignored.
            if (it == true && isSaving) {
                isSaving = false
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Makes a new video from Home's prompt (type 1), or the next part of the video shown from a
     * follow-up (type 2, with the story so far), with the style, voice and music Home saved.
     */
    private fun startMaking(prompt: String, type: Int) {
        // While this is true, tool icons and follow-ups are ignored and back asks to cancel
        // instead of to save.
        isGenerating = true
        videoAiPreferences.putBoolean("isCanceled", false)
        // The story and scene images kept for the last video made are not this one's
        videoAiPreferences.sharedPreferences.edit().remove("story_list").remove("ImageData").apply()
        // Snapshots from any earlier video are dropped, so the check on leaving sees only this
        // video's edits.
        tempVideoDataMap.clear()
        EditVideoActionRunnable(9, this).run()
        Utils.show(binding.videoProcessing.root)
        // The first step adds 5 points at 800 ms each, so the bar goes from 0 to 5% in about 4
        // seconds.
        updateProgress(5, getString(R.string.writing_a_story), 800L)
        viewModel.userPromptText = prompt
        // Takes the integer part of the seconds worked out in onCreate, so 30.0 gives 30.
        viewModel.promptDuration = Constants.defaultFps.toInt()
        // The style sent in the intent is used first; the stored style is used only when the extra
        // is absent.
        viewModel.selectedStyle = IntentCompat.getParcelableExtra(intent, "SelectedStyleData", StyleData::class.java)
            ?: videoAiPreferences.getStyleData("SelectedStyle")
        viewModel.selectedVoice = videoAiPreferences.getVoiceData()
        // Script chunking applies only to a new video (type 1); a follow-up always goes through
        // the story-and-scenes request.
        viewModel.isChunkedMode = type == 1 && intent.getBooleanExtra("isScript", false)
        if (viewModel.isChunkedMode) {
            lifecycleScope.launch { scriptRefineData(viewModel) }
        } else {
            viewModel.getMainStoryAndScenesForVideo(type, true)
        }
    }

    /** Opens a saved video: its parts, and its scenes' data for editing. */
    private fun openVideo() {
        tempVideoDataMap.clear()
        EditVideoActionRunnable(11, this).run()
        Utils.showProgressDialog(this)
        lifecycleScope.launch {
            // Both loads run one after the other in the same coroutine, so the row is fetched
            // before its scenes' temp data.
            viewModel.getVideoMainDataFromFolderName(videoId)
            viewModel.setTempDataImagesTextAudio(videoId, true)
        }
    }

    /**
     * Tells a return from the background apart from the first onResume after onCreate, when this
     * is still false.
     */
    private var isPaused = false

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /** Back from the background while the video is being made: the making goes on. */
    override fun onResume() {
        super.onResume()
        // The action runs only when the screen comes back from a pause and a video is still being
        // made.
        if (isPaused && isGenerating) EditVideoActionCallback(5, this).invoke()
        isPaused = false
    }

    override fun onDestroy() {
        // Pending runnables are dropped first, so neither one touches the players or the binding
        // after they are released.
        handler?.removeCallbacksAndMessages(null)
        releasePlayers()
        super.onDestroy()
    }

    // ---- Leaving ----

    private fun onLeave() {
        // There are three outcomes. A making in progress asks to cancel, recorded edits ask to
        // save, and otherwise the screen closes with RESULT_OK.
        if (isGenerating) {
            // The percentage stops stepping while the cancel dialog is open.
            handler?.removeCallbacks(progressRunnable)
            Utils.showValidationDialog(
                this, getString(R.string.cancel_video), getString(R.string.cancel_video_message),
                getString(R.string.no), getString(R.string.yes),
                getColor(R.color.sky_blue), getColor(R.color.sky_blue),
                EditVideoActionCallback(3, this), EditVideoActionCallback(0, this)
            )
        } else if (tempVideoDataMap.keys.any { !it.startsWith("initial_") }) {
            // Reached when a key does not start with "initial_", meaning an edit was recorded. A
            // map holding only the opening snapshot, or an empty map, goes to the last branch.
            Utils.showValidationDialog(
                this, getString(R.string.save_changes), getString(R.string.save_changes_message),
                getString(R.string.discard), getString(R.string.save),
                getColor(R.color.sky_blue), getColor(R.color.sky_blue),
                {
                    // Discard passes false to the kind-18 callback, where saving in
                    // handlePositiveAction passes true.
                    EditVideoActivityCallback(18, this).invoke(false)
                    EditVideoDialogClickListener(3, this).onClick(binding.root)
                },
                EditVideoActionCallback(1, this)
            )
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /** Save on leaving; guests have nothing stored to update, so their edits are dropped. */
    fun handlePositiveAction() {
        // Only a signed-in user waits for saveCompleteLiveData; for a guest isSaving is false, so
        // the screen closes straight away below.
        isSaving = videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)
        Utils.showCustomProgress(60.0, this, getString(R.string.saving))
        EditVideoActivityCallback(18, this).invoke(true)
        if (!isSaving) {
            setResult(RESULT_OK)
            finish()
        }
    }

    // ---- Tools ----

    override fun onIconClick(view: View, selectedIcon: String) {
        // Every icon is ignored while a video is being made; otherwise the trimmer is paused
        // before any tool opens.
        if (isGenerating) return
        binding.videoTrimmer.pauseVideo()
        when (selectedIcon) {
            "isText" -> storyLauncher.launch(
                Intent(this, ScriptEditorActivity::class.java).putExtra("Enter story text", storyPrompt).putExtra("videoId", videoId)
            )
            "isSelectPhoto" -> EditVideoActivityCallback(10, this).invoke(1)
            "isVolume" -> showVolumeDialog()
            "isEditText" -> openCaptionPanel()
            "isOverlayAnim" -> overlayLauncher.launch(Intent(this, EffectEditActivity::class.java))
        }
    }

    /** Not subscribed: the item opens only under the free daily limit. */
    fun updateSelection(position: Int, isLocked: Boolean) {
        val prefs = videoAiPreferences.sharedPreferences
        // The limit defaults to 3 when none is stored. With videoCount 3 and limit 3, a locked
        // item shows the dialog; with videoCount 2, it opens.
        val limit = prefs.getInt("totalVideoCountForNonSubscribe", 3)
        if (isLocked && prefs.getInt("videoCount", 0) >= limit) {
            Utils.showValidationDialog(
                this, getString(R.string.go_unlimited),
                getString(R.string.free_version_is_limited_to_3_videos_per_day, limit.toString()),
                getString(R.string.ok), getString(R.string.unlock),
                getColor(R.color.sky_blue), getColor(R.color.sky_blue), null, EditVideoActionCallback(7, this)
            )
        } else {
            // Passing false makes updateItem treat the item as unlocked and open it.
            updateItem(position, false)
        }
    }

    /** Opens the gated item; 1 is the scene images. */
    fun updateItem(position: Int, isLocked: Boolean) {
        selectedPosition = position
        // Only position 1 opens anything; any other position is just recorded in selectedPosition.
        if (!isLocked && position == 1) {
            imagesLauncher.launch(Intent(this, ImageListActivity::class.java).putExtra("videoId", videoId))
        }
    }

    private fun showVolumeDialog() {
        val dialogBinding = CustomDialogMusicVoiceValumeBinding.inflate(layoutInflater)
        volumeDialog = Dialog(this).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(dialogBinding.root)
            setOnDismissListener(EditVideoDismissListener(this@EditVideoActivity))
        }
        val musicClick = EditVideoToolsClickCallback(this, dialogBinding, 0)
        val voiceClick = EditVideoToolsClickCallback(this, dialogBinding, 1)
        // The dialog is closed before the music or voice action is started.
        dialogBinding.editMusicButton.setOnClickListener { volumeDialog?.dismiss(); musicClick(it) }
        dialogBinding.editVoiceButton.setOnClickListener { volumeDialog?.dismiss(); voiceClick(it) }
        dialogBinding.seekbarMusic.progress = (musicVolume * 100).toInt()
        dialogBinding.seekbarVoice.progress = (voiceVolume * 100).toInt()
        val volumeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user change the volumes; the progress values set in code above
                // reach the listener with fromUser false.
                if (!fromUser) return
                // One listener serves both bars and tells them apart by identity. For example, the
                // music bar at 35 sets musicVolume to 0.35 and leaves voiceVolume as it is.
                if (seekBar == dialogBinding.seekbarMusic) musicVolume = progress / 100f else voiceVolume = progress / 100f
                pendingTracks = Pair(musicVolume, voiceVolume)
                // applyTracks sets the preview MediaPlayer to the first (music) value, and does
                // nothing when no preview player exists.
                applyTracks(pendingTracks!!)
                editType = getString(R.string.isvolume)
                // Save takes Export's place until the edit is applied, the same as in the caption
                // and crop paths.
                Utils.show(binding.txtSave)
                Utils.hide(binding.txtExport)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        dialogBinding.seekbarMusic.setOnSeekBarChangeListener(volumeListener)
        dialogBinding.seekbarVoice.setOnSeekBarChangeListener(volumeListener)
        dialogBinding.txtDone.setOnClickListener(EditVideoDialogClickListener(0, this))
        // The story bars are hidden while a tool is open; closeCaptionPanel shows them again.
        Utils.makeInvisible(binding.phase2Demo.main)
        isEditScreenOpen = true
        volumeDialog?.show()
    }

    private fun showExportDialog() {
        exportDialog = Dialog(this).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.custom_validation_dialog)
            findViewById<TextView>(R.id.txtTitle).text = getString(R.string.export_video)
            findViewById<TextView>(R.id.txtValidationMessage).text = getString(R.string.export_video_message)
            findViewById<TextView>(R.id.txtCancel).apply {
                Utils.show(this)
                setOnClickListener(EditVideoDialogClickListener(2, this@EditVideoActivity))
            }
            findViewById<TextView>(R.id.txtOk).apply {
                text = getString(R.string.export)
                setOnClickListener(EditVideoDialogClickListener(1, this@EditVideoActivity))
            }
        }
        exportDialog?.show()
    }

    /** Exports the video shown (with the watermark step); the file comes back through kind 9. */
    fun exportVideo() {
        stopPlayback()
        EditVideoActionRunnable(16, this).run()
        // With no parts loaded, the kind-9 callback gets null; otherwise the kind-4 action runs.
        if (viewModel.pendingSceneList.isEmpty()) {
            EditVideoActivityCallback(9, this).invoke(null)
        } else {
            EditVideoActionCallback(4, this).invoke()
        }
    }

    /** Offers the exported file: save to Downloads, or share. */
    fun saveVideo(context: Context, path: String, isImageOrVideo: Boolean) {
        // The export flag is cleared first, so a path that arrives later on videoPathLiveData is
        // ignored.
        isExporting = false
        Utils.hideLoader()
        showImageOptionsSheet(this, path, isImageOrVideo)
        // The rating dialog keeps being offered until the "isRating" preference is true.
        if (!videoAiPreferences.getBoolean("isRating")) {
            Utils.showRatingDialog(context, EditVideoActionCallback(6, this), EditVideoActionCallback(2, this))
        }
    }

    // ---- Captions: text, font, colour, position ----

    private fun setupCaptionPanel() {
        val panel = binding.textPositionChange
        Utils.hide(panel.root)
        // New FloatRef holders keep this listener's drag state to itself.
        panel.txtCaption.setOnTouchListener(DragTouchListener(Ref.FloatRef(), Ref.FloatRef(), 0, 0, this))
        panel.llFont.setOnClickListener { showSelectionDialog(false) }
        panel.llColor.setOnClickListener { showSelectionDialog(true) }
        panel.txtCancel.setOnClickListener { closeCaptionPanel() }
        panel.txtDone.setOnClickListener {
            editType = getString(R.string.isfontandcolorandpos)
            // If nothing was picked, the stored font is kept. The colour always takes the panel's
            // value, which openCaptionPanel filled from the stored colour or the default.
            fontName = selectedFontName ?: fontName
            fontColor = selectedColorCode
            // Where the caption was dropped on the screen; the caption file maps it onto the video.
            if (isDragged) titlePosition = PointF(finalFingerX, finalFingerY)
            // A null font name is stored as the text "null" because of toString.
            viewModel.fontName = fontName.toString()
            viewModel.fontColor = selectedColorCode
            viewModel.position = titlePosition
            // The save writes the row's font, colour and caption position from the scenes' data.
            videoAiPreferences.saveTempVideoDataList(videoAiPreferences.getTempVideoDataModels().onEach { it.selectedFont = viewModel.fontName; it.selectedColor = selectedColorCode; it.textXYPositionValue = PointF(titlePosition.x, titlePosition.y) })
            closeCaptionPanel()
            Utils.show(binding.txtSave)
            Utils.hide(binding.txtExport)
        }
    }

    private fun openCaptionPanel() {
        isEditScreenOpen = true
        isDragged = false
        // These defaults apply when no caption style is stored yet.
        selectedFontName = fontName ?: "Arial Rounded MT Bold"
        selectedColorCode = fontColor ?: "&HFFFFFF"
        binding.textPositionChange.tvFontName.text = selectedFontName
        binding.textPositionChange.viewColor.setBackgroundColor(
            Color.parseColor(VideoGenerationUtils.convertAssColorToHex(selectedColorCode))
        )
        updateTextPreview()
        Utils.makeInvisible(binding.phase2Demo.main)
        Utils.show(binding.textPositionChange.root)
    }

    private fun closeCaptionPanel() {
        Utils.hide(binding.textPositionChange.root)
        Utils.show(binding.phase2Demo.main)
        isEditScreenOpen = false
    }

    private fun showSelectionDialog(isColor: Boolean) {
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_text_dialog)
        dialog.findViewById<TextView>(R.id.txtLabelEditStory).text =
            getString(if (isColor) R.string.caption_colour else R.string.caption_font)
        Utils.hide(dialog.findViewById(R.id.edtPrompt))
        val colors = dialog.findViewById<RecyclerView>(R.id.rvColorList)
        val fonts = dialog.findViewById<RecyclerView>(R.id.recyclerFonts)
        if (isColor) {
            val list = ArrayList<Any?>(Utils.getColorsList(this))
            // Starts at the entry whose ASS code matches the current colour, or at -1 when none
            // matches; entries that are not ColorsListClass never match.
            colorListAdapter = ColorListAdapter(this, list.indexOfFirst { (it as? com.bribetra.video.database.models.dataClass.ColorsListClass)?.colorAssFileCode == selectedColorCode }, list)
            // Seven colours per row.
            colors.layoutManager = GridLayoutManager(this, 7)
            colors.adapter = colorListAdapter
            Utils.hide(fonts)
        } else {
            val list = Utils.getFontsList()
            fontsAdapter = FontsListAdapter(this, list.indexOfFirst { it.fontName == selectedFontName }, list)
            fonts.layoutManager = LinearLayoutManager(this)
            fonts.adapter = fontsAdapter
            Utils.hide(colors)
        }
        // A single confirm listener serves both lists; the flag tells it which list is showing.
        dialog.findViewById<View>(R.id.txtSave).setOnClickListener(DialogConfirmClickListener(isColor, this))
        dialog.findViewById<View>(R.id.txtCancel).setOnClickListener { dialog.dismiss() }
        // The reference is replaced each time a new dialog is opened.
        selectionDialog = dialog
        dialog.show()
    }

    fun updateTextPreview() {
        val caption = binding.textPositionChange.txtCaption
        // Shows the story up to its first full stop, so "A cat. Then" shows "A cat". A story that
        // is empty or starts with a full stop shows the placeholder caption.
        caption.text = storyPrompt.substringBefore(".").ifEmpty { getString(R.string.caption) }
        caption.setTextColor(Color.parseColor(VideoGenerationUtils.convertAssColorToHex(selectedColorCode)))
    }

    fun setCaptionEnabled(isEnabled: Boolean) {
        // INVISIBLE rather than GONE, so the hidden caption keeps its place in the layout; the
        // font row stays enabled either way.
        binding.textPositionChange.txtCaption.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding.textPositionChange.llColor.isEnabled = isEnabled
    }

    fun updateTitleStyle(font: String, color: String) {
        fontName = font
        fontColor = color
        binding.titleText.text = storyPrompt
    }

    fun applyFontAndColor(font: String, color: String) {
        fontName = font
        fontColor = color
        viewModel.fontName = font
        viewModel.fontColor = color
        // The current titlePosition goes to the view model along with the font and colour.
        viewModel.position = titlePosition
    }

    /** Takes the caption style and text of a scene's saved data. */
    fun applyTextSettings(data: TempVideoDataModel?) {
        data ?: return
        data.selectedFont?.let { fontName = it }
        data.selectedColor?.let { fontColor = it }
        data.textXYPositionValue?.let { titlePosition = it }
        captionText = data.selectedFont.toString()
    }

    /** Takes the voice and volumes of a scene's saved data as the values to edit against. */
    fun applyVoiceSettings(data: TempVideoDataModel?) {
        data ?: return
        // A null story prompt in the data falls back to the screen's storyPrompt.
        viewModel.editValues = EditValuesDataClass(
            data.voiceId, data.voiceStability, data.voiceSimilarityBoost, data.voiceType, data.storyPrompt ?: storyPrompt
        )
    }

    fun applyVolume(data: TempVideoDataModel?) {
        // The pair is built from the current slider values, not from the data. With null data, an
        // earlier pendingTracks is still applied.
        data?.let { pendingTracks = Pair(musicVolume, voiceVolume) }
        pendingTracks?.let { applyTracks(it) }
    }

    /** The story text came back from the script editor: re-voice the video with it. */
    fun addTextOverlay(text: String, color: String, font: String, position: PointF, type: String) {
        editType = type
        storyPrompt = text
        applyFontAndColor(font, color)
        viewModel.position = position
        // The re-voicing waits for the subscription check, whose two outcomes go to the two
        // handlers that carry the text.
        subscriptionManager.checkSubscription(MultiActionFunction0(this, text, 1), CallbackDispatcher(this, text, 0))
    }

    fun applyText(text: String) {
        // On the main thread runOnUiThread runs the UI step at once, before the edit values are
        // set.
        runOnUiThread(EditVideoActionRunnable(17, this))
        val video = selectedVideo
        viewModel.editValues = EditValuesDataClass(
            video?.voiceId, video?.voiceStability, video?.voiceSimilarityBoost, video?.voiceType, text
        )
        viewModel.pendingCount = videoPosition
        viewModel.startVideoEditingProcess(videoPosition, text)
    }

    // ---- The video: trimmer, scenes and progress ----

    fun loadVideo(path: String, autoPlay: Boolean) {
        // The literal text "null" is rejected the same way as an empty path.
        if (path.isEmpty() || path == "null") return
        val trimmer = binding.videoTrimmer
        val file = File(path)
        // The media duration is multiplied by 1000, so 12.5 gives 12500 ms; anything under 1000 ms
        // is raised to 1000.
        trimmer.setMaxDurationInMs((VideoGenerationUtils.getMediaDuration(path) * 1000).toInt().coerceAtLeast(1000))
        // Trim output goes next to the source, or into filesDir when the path has no parent. The
        // time-stamped name keeps earlier crops from being overwritten, and clearTempFiles deletes
        // these files.
        trimmer.setDestinationFile(File(file.parentFile ?: filesDir, "Cropped_${System.currentTimeMillis()}.mp4"))
        trimmer.setVideoURI(Uri.fromFile(file))
        if (!autoPlay) trimmer.pauseVideo()
        isTrimmerVisible = true
        isVideoPlaying = autoPlay
    }

    fun reloadVideo() {
        // Loads while retryCount is 3 or less; this method does not change the count itself.
        if (retryCount <= 3) loadVideo(sourcePath, true)
    }

    /** Back to the trimmer with the whole video, ready to edit or export. */
    fun prepareExport(path: String) {
        Utils.hide(binding.videoProcessing.root)
        Utils.show(binding.videoTrimmer)
        loadVideo(path, true)
        setControlsEnabled(true)
    }

    fun onExportReady() {
        isExportReady = true
        isProgressVisible = true
        // Posts progressRunnable once; it keeps reposting only while one of its branch conditions
        // holds.
        handler?.post(progressRunnable)
    }

    fun onVideoAdded(isAdded: Boolean) {
        if (isAdded) progressBars?.let { setupProgressBars(it) }
    }

    private fun startScenes() {
        // -1 is outside every index, so playNextScene ends the preview unless the index is moved
        // to a scene first.
        currentSceneIndex = -1
        // An empty list never matches the scene count, so a new set of bars is always built here.
        setupProgressBars(emptyList())
        EditVideoActionRunnable(19, this).run()
    }

    /** Plays the scene at currentSceneIndex, or ends the preview after the last one. */
    fun playNextScene() {
        // Only parts that have a final URL and whose file exists are counted. Index and end are
        // judged against this filtered list, so a missing file shortens the preview.
        val scenes = viewModel.pendingSceneList.mapNotNull { it.finalUrl }.filter { File(it).exists() }
        // Any out-of-range index, including -1 or any index on an empty list, ends the preview.
        if (currentSceneIndex !in scenes.indices) {
            onPlaybackFinished()
            return
        }
        binding.videoTrimmer.pauseVideo()
        Utils.show(binding.videoImageView.root)
        val view = binding.videoImageView.videoView
        // Cleared before the new URI is set, so progressRunnable does not fill bars from the
        // previous clip.
        isVideoPrepared = false
        view.setOnPreparedListener(PreparedListener(this, 0))
        // The last scene gets completion kind 0 and every earlier scene gets kind 1.
        view.setOnCompletionListener(VideoCompletionListener(if (currentSceneIndex == scenes.lastIndex) 0 else 1, this))
        view.setVideoURI(Uri.fromFile(File(scenes[currentSceneIndex])))
        view.start()
        progressBars?.let { fillProgressBars(currentSceneIndex, it) }
    }

    fun onPlayerReady() {
        isPlaying = true
        handler?.post(playbackRunnable)
    }

    fun onPlaybackFinished() {
        runOnUiThread(EditVideoActionRunnable(18, this))
    }

    fun setupProgressBars(bars: List<ProgressBar>) {
        val container = binding.phase2Demo.main
        container.removeAllViews()
        // There is always at least one bar. For example, 4 parts give 4 bars, each created with
        // max 10 until a scene's duration replaces it.
        val count = viewModel.pendingSceneList.size.coerceAtLeast(1)
        // The given bars are reused only when their count matches; otherwise a new set replaces
        // them.
        val made = if (bars.size == count) bars else List(count) {
            ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply { max = 10 }
        }
        made.forEach {
            // Zero width with weight 1 splits the row equally between the bars.
            container.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        progressBars = made
    }

    fun fillProgressBars(index: Int, bars: List<ProgressBar>) {
        EditVideoUiUpdater(bars, index, 0).run()
    }

    fun resetProgressBars() {
        progressBars?.forEach { it.progress = 0 }
    }

    /** Moves the making's percentage by progress points, one every delay ms, under message. */
    fun updateProgress(progress: Int, message: String, delay: Long) {
        isProgressVisible = true
        // The target is counted from where the percentage is now and capped at 100, so a step of
        // 20 from 90 targets 100.
        targetProgress = (currentProgress + progress).coerceAtMost(100)
        // A delay of 0 or less keeps the previous interval between steps.
        if (delay > 0) tickDelay = delay
        statusMessage = message
        binding.videoProcessing.txtStatus.text = message
        // Removing before posting keeps at most one copy of the runnable queued, however often
        // this is called.
        handler?.removeCallbacks(progressRunnable)
        handler?.post(progressRunnable)
    }

    fun stopProgress() {
        progressJob?.cancel()
        handler?.removeCallbacks(progressRunnable)
        isProgressVisible = false
    }

    fun stopTimer() {
        handler?.removeCallbacks(playbackRunnable)
    }

    fun dismissProgress() {
        Utils.hideCustomProgress()
    }

    fun hideLoading() {
        Utils.hide(binding.spinKit)
        Utils.dismissProgressDialog()
    }

    /**
     * Falls back to the selected video when currentIndex is outside the part list, for example
     * when the list is empty.
     */
    fun currentVideo(): VideoMain? = viewModel.pendingSceneList.getOrNull(currentIndex) ?: selectedVideo

    fun setControlsEnabled(isEnabled: Boolean) {
        binding.txtSave.isEnabled = isEnabled
        binding.txtExport.isEnabled = isEnabled
        binding.videoTrimmer.setTouchEvent(isEnabled)
    }

    // ---- Players ----

    /** Plays the picked music over the video while the edit is not applied yet. */
    fun refreshPreview() {
        // The previous preview is released first, so two music players never play together.
        releasePlayer()
        if (musicUrl.isEmpty()) return
        val player = MediaPlayer()
        try {
            player.setDataSource(musicUrl)
            player.isLooping = true
            player.setVolume(musicVolume, musicVolume)
            // Playback starts only if the trimmer is visible when preparation finishes.
            player.setOnPreparedListener { if (binding.videoTrimmer.visibility == View.VISIBLE) it.start() }
            (getSystemService(AUDIO_SERVICE) as AudioManager)
                .requestAudioFocus(AudioFocusChangeHandler(this, 0), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            // Prepares asynchronously; mediaPlayer is assigned only after every call above has
            // succeeded.
            player.prepareAsync()
            mediaPlayer = player
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the new player is released, and mediaPlayer stays null after
            // releasePlayer.
            player.release()
        }
    }

    fun applyTracks(tracks: Pair<Float, Float>) {
        // Only the first value of the pair is used, and for both channels.
        mediaPlayer?.setVolume(tracks.first, tracks.first)
    }

    fun pauseMusic() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    fun pauseVoice() {
        binding.videoImageView.videoView.pause()
        isPlaying = false
    }

    fun stopAudioPreview() {
        handler?.removeCallbacks(playbackRunnable)
        // The preview is stopped, not released, so it needs preparing again before it can play.
        mediaPlayer?.let { if (it.isPlaying) it.stop() }
    }

    fun stopPlayback() {
        pauseVoice()
        pauseMusic()
        binding.videoTrimmer.pauseVideo()
        // Both runnables are removed so that neither keeps updating a paused screen.
        handler?.removeCallbacks(progressRunnable)
        handler?.removeCallbacks(playbackRunnable)
    }

    fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun releaseVideo() {
        binding.videoImageView.videoView.stopPlayback()
        isPlaying = false
        isVideoPrepared = false
    }

    fun releasePlayers() {
        releasePlayer()
        releaseVideo()
    }

    fun resetEditState() {
        editType = null
        pendingList = null
        isTextEditing = false
        stopProgress()
    }

    fun getEditedState(): Boolean = isEdited

    /** Keeps an earlier unsaved edit's data under its own key before a new edit starts. */
    fun applyPendingList(isEdited: Boolean, list: ArrayList<TempVideoDataModel>) {
        // The key holds the current time in ms and does not start with "initial_", so on leaving
        // it counts as an edit.
        if (isEdited) tempVideoDataMap["pending_" + System.currentTimeMillis()] = list
    }

    fun clearTempFiles() {
        tempVideoDataMap.clear()
        viewModel.tempVideoData.clear()
        // Lists the folder of the selected video's file and deletes the files whose names start
        // with Cropped_, the names loadVideo gives to trim outputs.
        selectedVideo?.finalUrl?.let { File(File(it).parentFile ?: filesDir, "").listFiles { f -> f.name.startsWith("Cropped_") }?.forEach(File::delete) }
    }

    // ---- Trimmer callbacks ----

    override fun onClickCrop(view: View) {
        EditVideoActionRunnable(4, this).run()
    }

    override fun onTrimStateChanged() {
        editType = getString(R.string.iscrop)
    }

    override fun onVideoTrimmed(uri: Uri?) {
        Utils.dismissProgressDialog()
        // A null uri or a null path stops here, after the dialog has been closed.
        val path = uri?.path ?: return
        editType = getString(R.string.iscrop)
        val list = videoAiPreferences.getTempVideoDataModels()
        // Only the first scene's entry takes the cropped path; when no data is stored, a single
        // entry is created.
        if (list.isEmpty()) list.add(TempVideoDataModel(finalUrl = path)) else list[0].finalUrl = path
        videoAiPreferences.saveTempVideoDataList(list)
        Utils.show(binding.txtSave)
        Utils.hide(binding.txtExport)
    }

    override fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        Utils.hide(binding.spinKit)
    }

    override fun onVideoEnded() {
        isVideoPlaying = false
    }

    override fun onTrimStarted() {
        // Wraps round, so with 3 parts index 2 goes to 0; coerceAtLeast(1) prevents a division by
        // zero when there are no parts.
        currentIndex = (currentIndex + 1) % viewModel.pendingSceneList.size.coerceAtLeast(1)
        viewModel.pendingSceneList.getOrNull(currentIndex)?.finalUrl?.let { loadVideo(it, true) }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        // The trimmer reports true when it paused.
        isVideoPlaying = !isPlaying
        // When the trimmer pauses, the music pauses too; when it plays, the preview player resumes
        // if there is one.
        if (isPlaying) pauseMusic() else mediaPlayer?.start()
    }

    override fun onPauseClick() {
        binding.videoTrimmer.pauseVideo()
    }

    override fun onPositionChanged(progressChange: Int) {
        binding.durationText.text = VideoTrimmerView.formatTime(progressChange)
    }

    /** A follow-up, typed or picked in the trimmer: the story's next part is made from it. */
    override fun onItemSelected(position: String) {
        // Blank text, the literal "null", or any follow-up while a video is being made is ignored.
        if (position.isBlank() || position == "null" || isGenerating) return
        binding.videoTrimmer.pauseVideo()
        Utils.makeInvisible(binding.videoTrimmer)
        // The percentage restarts from 0, so the new part's progress steps count up from the
        // beginning.
        currentProgress = 0
        // The part's length is counted from nothing, as the first part's was
        viewModel.maxDuration = 0
        viewModel.requiredChunkCount = 1
        startMaking(position.trim(), 2)
    }

    override fun onPlaybackCompleted() {
        isVideoPlaying = false
        pauseMusic()
    }

    // ---- Subscription ----

    override fun onPurchaseFinished(finished: String) {}

    override fun onPurchaseSuccess(purchase: String) {
        // Only the watermark text is hidden; the export path itself is not changed here.
        Utils.hide(binding.txtWatermarkText)
    }
}
