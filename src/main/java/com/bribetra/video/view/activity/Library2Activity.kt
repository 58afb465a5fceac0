/*
 * Lists the parts of one folder in a two-column grid and lets the user open, delete, share or
 * export them. getVideoMainDataFromFolderName(videoId) fills folderVideos, and every emission
 * redraws the grid. Deleting goes through choiceDialog and DeleteConfirmClickListener;
 * deleteVideoFromDatabase then clears selectedVideo and the adapter selection and reloads the
 * folder with the same videoId. Export runs on a second view model, VideoProcessingViewModel, and
 * its videoPathLiveData hides the loader and offers the joined file.
 */
package com.bribetra.video.view.activity

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bribetra.video.R
import com.bribetra.video.adapter.VideoLibrary2Adapter
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ActivityLibrary2Binding
import com.bribetra.video.interfaces.MyVideosClickListeners
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.LibraryViewModel
import com.bribetra.video.viewModel.VideoProcessingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityActionFunction
import unnamed.ViewClickHandler

/**
 * The parts of one video of the library. A tap opens a part in the edit screen, a long press
 * selects it for deleting (on the server too for a signed-in user), and "Export all" joins the
 * parts with the background music into one video to share or save. Intent extra: "videoId" (Int,
 * the row id of one of the parts).
 */
class Library2Activity : BaseActivity(), MyVideosClickListeners {

    companion object {
        @JvmField
        var stability = 0
    }

    lateinit var binding: ActivityLibrary2Binding
    val viewModel: LibraryViewModel by viewModel()
    /**
     * Koin returns a Lazy, so the view model is only created at the first .value access in
     * onCreate.
     */
    val viewModelLazy: Lazy<VideoProcessingViewModel> = viewModel()
    val adapter = VideoLibrary2Adapter()
    /**
     * Stays 0 when the intent has no "videoId" extra.
     */
    var videoId = 0
    /** The part whose delete was confirmed last. */
    var selectedVideo: VideoMain? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLibrary2Binding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        videoId = intent.getIntExtra("videoId", 0)
        binding.toolbar.txtTitle.text = getString(R.string.library_title)
        Utils.show(binding.toolbar.txtTitle)
        Utils.show(binding.toolbar.imgBack)
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.toolbar.txtClear.text = getString(R.string.export_all_parts)
        Utils.show(binding.toolbar.txtClear)
        binding.toolbar.txtClear.setOnClickListener {
            Utils.showCustomProgress(45.0, this, getString(R.string.exporting))
            // The result comes back through videoPathLiveData, which closes this 45.0 progress.
            ActivityActionFunction(this, 3).invoke()
        }

        adapter.videoClickListeners = this
        adapter.context = this
        adapter.videos = emptyList()
        // -1 means no tile is selected until the user long-presses one.
        adapter.selectedPosition = -1
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter

        viewModel.folderVideos.observe(this) { parts ->
            if (parts.isEmpty()) finish()
            adapter.videos = parts
            adapter.notifyDataSetChanged()
        }
        viewModel.deleteStatus.observe(this, ActivityCallbackHandler(this, 2)::invoke)
        viewModelLazy.value.videoPathLiveData.observe(this) { path ->
            Utils.hideLoader()
            // A null or empty path only closes the loader, without offering anything.
            if (!path.isNullOrEmpty()) showImageOptionsSheet(this, path, false)
        }
        viewModel.getVideoMainDataFromFolderName(videoId)
    }

    override fun onVideoClick(videoPair: VideoListWithCount, view: RelativeLayout) {
        // Always passes isFreeUser false. LibraryActivity passes the result of its subscription
        // check instead.
        startActivity(editVideoIntent(this, videoPair.videoMain.id, false))
    }

    override fun onVideoDelete(videoPair: VideoListWithCount) {
        // Set as soon as the dialog opens, even if the user then cancels.
        selectedVideo = videoPair.videoMain
        val dialog = choiceDialog(getString(R.string.delete_video_title), getString(R.string.delete_video_message))
        dialog.findViewById<TextView>(R.id.txtOk).setOnClickListener(
            DeleteConfirmClickListener(dialog, this, videoPair.videoMain, 0)
        )
        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener(ViewClickHandler(this, dialog, 2))
        dialog.show()
    }

    override fun onVideoShare(videoPair: VideoListWithCount) {
        // A part without a finalUrl does nothing on share.
        videoPair.videoMain.finalUrl?.let { showImageOptionsSheet(this, it, false) }
    }

    /**
     * Left empty because txtClear here is the always-visible export button, not a
     * selection-dependent one.
     */
    override fun onSelectionModeChanged(isSelectionMode: Boolean) {}
}
