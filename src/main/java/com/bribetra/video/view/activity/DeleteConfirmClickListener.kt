package com.bribetra.video.view.activity

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Delete-confirm click listener of the delete dialog. Distinguished by [kind]:
 *  - kind 0 (Library2Activity), other (LibraryActivity): a logged-in user's video with a server id is
 *    deleted through the server when online; otherwise it is deleted from the local database.
 */
class DeleteConfirmClickListener(
    private val dialog: Dialog,
    private val activity: BaseActivity,
    private val video: VideoMain,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = activity as Library2Activity
                // The dialog is dismissed before any branch runs, so the offline message and the
                // progress dialog appear without it.
                dialog.dismiss()
                // Server deletion needs both a login and a server id, so local-only videos and
                // logged-out users always take the database path, even offline.
                if (activity.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false) && video.serverVideoId != null) {
                    if (Utils.isNetworkAvailable(activity)) {
                        // The progress dialog is skipped when the activity is finishing, but the
                        // server request is still sent.
                        if (!activity.isFinishing) Utils.showProgressDialog(activity)
                        activity.viewModel.deleteVideoImagesFromServer(
                            activity.videoAiPreferences.sharedPreferences.getString(
                                "access_token",
                                ""
                            ).toString(), video
                        )
                    } else {
                        activity.showValidationDialog(
                            activity.getString(R.string.internet_connection),
                            true
                        )
                    }
                } else {
                    Utils.showProgressDialog(activity)
                    activity.lifecycleScope.launch(Dispatchers.IO) { deleteVideoFromDatabase(video, activity) }
                }
            }
            else -> {
                // This is the same flow as kind 0, except that the server delete takes every part
                // of the video's folder and the progress dialog shows without the finishing check.
                val activity = activity as LibraryActivity
                dialog.dismiss()
                if (activity.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false) && video.serverVideoId != null) {
                    if (Utils.isNetworkAvailable(activity)) {
                        Utils.showProgressDialog(activity)
                        activity.viewModel.deleteVideoImagesFromServerWithFolderName(
                            activity.videoAiPreferences.sharedPreferences.getString(
                                "access_token",
                                ""
                            ).toString(), video
                        )
                    } else {
                        activity.showValidationDialog(
                            activity.getString(R.string.internet_connection),
                            true
                        )
                    }
                } else {
                    Utils.showProgressDialog(activity)
                    activity.lifecycleScope.launch(Dispatchers.IO) { deleteVideoFromDatabase(video, activity) }
                }
            }
        }
    }
}
