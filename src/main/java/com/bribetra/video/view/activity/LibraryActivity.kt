package com.bribetra.video.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.bribetra.video.R
import com.bribetra.video.adapter.VideoLibraryAdapter
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ActivityLibraryBinding
import com.bribetra.video.events.StartVideoDownloadEvent
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.interfaces.MyVideosClickListeners
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.LibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityActionFunction
import unnamed.CallbackAdapter
import unnamed.CallbackDispatcher
import unnamed.DialogClickListener
import unnamed.LibraryResultCallback
import unnamed.MultiActionFunction0
import unnamed.ProviderFunction

/**
 * The library: the videos kept in the database, one tile a video (the thumbnail of its first
 * part, its part count, a spinner while it downloads). A tap opens it in the edit screen (a video
 * of several parts first lists its parts); a long press selects it for deleting, with "Clear all"
 * in the header; the share button shares or saves it (a video of several parts asks which part,
 * or all of them joined). Deleting also deletes on the server for a signed-in user.
 */
class LibraryActivity : BaseActivity(), MyVideosClickListeners, SubscriptionManager.PurchaseListener {

    companion object {
        @JvmField
        var stability = 0

        @JvmField
        var status = 0
    }

    lateinit var binding: ActivityLibraryBinding
    val viewModel: LibraryViewModel by viewModel()
    val videoLibraryAdapter = VideoLibraryAdapter()
    var subscriptionManager: SubscriptionManager? = null
    /** The video whose delete was confirmed last. */
    var selectedVideo: VideoMain? = null
    /** The part, counting from 1, to share from the folder list that is loading. */
    var videoPosition = 0
    private var ratingAsked = false

    /** The edit screen reports "isFromLibraryScreen" when the library should close too. */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 21)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutHeader.txtTitle.text = getString(R.string.library_title)
        Utils.show(binding.layoutHeader.txtTitle)
        Utils.show(binding.layoutHeader.imgBack)
        binding.layoutHeader.imgBack.setOnClickListener { finish() }
        binding.layoutHeader.txtClear.setOnClickListener { confirmDeleteAll() }

        videoLibraryAdapter.videoClickListeners = this
        videoLibraryAdapter.context = this
        videoLibraryAdapter.videos = emptyList()
        videoLibraryAdapter.selectedPosition = -1
        binding.rvLibrary.layoutManager = GridLayoutManager(this, 2)
        binding.rvLibrary.adapter = videoLibraryAdapter

        val listCallback = LibraryResultCallback(this, 1)
        viewModel.videosWithCount.observe(this) { videos ->
            listCallback(videos)
            if (!videos.isNullOrEmpty()) askForRating()
        }
        viewModel.deleteStatus.observe(this, LibraryResultCallback(this, 0)::invoke)
        viewModel.deleteStatus.observe(this, ActivityCallbackHandler(this, 3)::invoke)
        viewModel.deleteAllStatus.observe(this, LibraryResultCallback(this, 5)::invoke)
        viewModel.videoMain.observe(this, LibraryResultCallback(this, 2)::invoke)
        viewModel.videoUrl.observe(this, LibraryResultCallback(this, 3)::invoke)
        viewModel.folderVideos.observe(this, LibraryResultCallback(this, 4)::invoke)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        subscriptionManager = SubscriptionManager(this, this).also { it.startBillingSetup(ProviderFunction(6)) }
        viewModel.loadVideos()
    }

    override fun onPause() {
        super.onPause()
        subscriptionManager?.disconnect()
    }

    /** The background download started or finished a video: the tiles and spinner follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoDownload(event: StartVideoDownloadEvent) {
        viewModel.loadVideos()
    }

    override fun onPurchaseFinished(message: String) {}

    /** Opens the video behind the subscription gate; the part count decides where it opens. */
    override fun onVideoClick(videoPair: VideoListWithCount, view: RelativeLayout) {
        CallbackDispatcher(this, videoPair, 3).invoke(videoPair.videoCount)
    }

    /**
     * A video of several parts opens its part list; a single video opens in the edit screen.
     * isFreeUser is true when the subscription check found none.
     */
    fun onVideoSelected(videoId: Long, partCount: Int, isFreeUser: Boolean) {
        clearSelection()
        if (partCount > 1) {
            startActivity(Intent(this, Library2Activity::class.java).putExtra("videoId", videoId.toInt()))
        } else {
            editLauncher.launch(editVideoIntent(this, videoId, isFreeUser))
        }
    }

    override fun onVideoDelete(videoPair: VideoListWithCount) {
        selectedVideo = videoPair.videoMain
        val dialog = choiceDialog(getString(R.string.delete_video_title), getString(R.string.delete_video_message))
        dialog.findViewById<TextView>(R.id.txtOk).setOnClickListener(
            DeleteConfirmClickListener(dialog, this, videoPair.videoMain, 1)
        )
        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener(DialogClickListener(dialog, this, 2))
        dialog.show()
    }

    /**
     * One part: shared as it is (for subscribers). Several: the sheet asks for part 1 to 5 (its
     * codes: 2 to 5 for parts 1 to 4, 0 for part 5) or all of them (code 1) joined into one file.
     */
    override fun onVideoShare(videoPair: VideoListWithCount) {
        val videoId = videoPair.videoMain.id.toInt()
        if (videoPair.videoCount < 2) {
            viewModel.getVideoBackgroundMusicUrlToShare(videoId)
            return
        }
        Utils.showShareBottomSheet(this, minOf(videoPair.videoCount, 5)) { code ->
            if (code == 1) {
                MultiActionFunction0(this, videoPair, 4).invoke()
            } else {
                videoPosition = if (code == 0) 5 else code - 1
                viewModel.getVideoMainDataFromFolderName(videoId)
            }
        }
    }

    override fun onSelectionModeChanged(isSelectionMode: Boolean) {
        if (isSelectionMode) Utils.show(binding.layoutHeader.txtClear) else Utils.hide(binding.layoutHeader.txtClear)
    }

    /** The share and save sheet of a video file. */
    fun openVideo(context: Context, path: String, isImage: Boolean) {
        showImageOptionsSheet(this, path, isImage)
    }

    private fun clearSelection() {
        videoLibraryAdapter.selectedPosition = -1
        videoLibraryAdapter.notifyDataSetChanged()
    }

    private fun confirmDeleteAll() {
        selectedVideo = null
        val dialog = choiceDialog(getString(R.string.delete_video_title), getString(R.string.delete_all_videos_message))
        dialog.findViewById<TextView>(R.id.txtOk).setOnClickListener(DialogClickListener(dialog, this, 1))
        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener(DialogClickListener(this, dialog))
        dialog.show()
    }

    /** Asks once a screen, until the user has rated the app. */
    private fun askForRating() {
        if (ratingAsked || videoAiPreferences.getBoolean("isRating")) return
        ratingAsked = true
        Utils.showValidationDialog(
            this, getString(R.string.please_help_us_to_grow), getString(R.string.can_you_show_us_some_love),
            getString(R.string.next_time), getString(R.string.sure),
            getColor(R.color.sky_blue), getColor(R.color.sky_blue),
            null, MultiActionFunction0(ActivityActionFunction(this, 4), this, 5)
        )
    }
}

/** The edit screen for a saved video. */
fun editVideoIntent(context: Context, videoId: Long, isFreeUser: Boolean): Intent =
    Intent(context, EditVideoActivity::class.java)
        .putExtra("isExistingVideo", true)
        .putExtra("videoId", videoId.toInt())
        .putExtra("isFromLibraryScreen", true)
        .putExtra("isFreeUser", isFreeUser)

/** A two-button dialog (custom_validation_dialog): txtCancel and txtOk get the callers' listeners. */
fun BaseActivity.choiceDialog(
    title: String,
    message: String,
    cancel: String = getString(R.string.dialog_cancel),
    ok: String = getString(R.string.dialog_delete)
): Dialog {
    val dialog = Dialog(this)
    dialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
    dialog.setContentView(R.layout.custom_validation_dialog)
    dialog.findViewById<TextView>(R.id.txtTitle).text = title
    dialog.findViewById<TextView>(R.id.txtValidationMessage).text = message
    dialog.findViewById<TextView>(R.id.txtCancel).apply { text = cancel; Utils.show(this) }
    Utils.show(dialog.findViewById(R.id.viewLine))
    dialog.findViewById<TextView>(R.id.txtOk).text = ok
    return dialog
}

/**
 * Deletes the video from the database with its scene images and its file: in the library every
 * part of its folder, in the part list that part. Then the list is loaded again.
 */
suspend fun deleteVideoFromDatabase(video: VideoMain, activity: BaseActivity) {
    val database = DatabaseInitializer.appDatabase
    val videos = if (activity is LibraryActivity) {
        database.videoMainDao().getVideosInFolderOf(video.id.toInt()).ifEmpty { listOf(video) }
    } else {
        listOf(video)
    }
    for (part in videos) {
        database.videoImagesDao().deleteImage(part.id.toInt())
        database.videoMainDao().deleteVideoById(part.id.toInt())
        part.finalUrl?.takeIf { it.isNotEmpty() }?.let { Utils.deleteFile(it) }
    }
    withContext(Dispatchers.Main) {
        Utils.dismissProgressDialog()
        when (activity) {
            is LibraryActivity -> {
                activity.selectedVideo = null
                activity.videoLibraryAdapter.selectedPosition = -1
                activity.viewModel.loadVideos()
            }
            is Library2Activity -> {
                activity.selectedVideo = null
                activity.adapter.selectedPosition = -1
                activity.viewModel.getVideoMainDataFromFolderName(activity.videoId)
            }
        }
    }
}
