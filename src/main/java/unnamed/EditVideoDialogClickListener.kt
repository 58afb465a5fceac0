/*
 * Handles button clicks in the edit-video screen's dialogs. The constructor's mode picks the
 * action: close the volume dialog, start an export only when the network is up, close the export
 * dialog, or cancel the whole edit. Every branch works through members of the passed
 * EditVideoActivity, so the listener keeps no state of its own.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoDialogClickListener(
    private val mode: Int,
    private val activity: EditVideoActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.volumeDialog?.dismiss()
            }
            1 -> {
                // With no network, the export dialog still closes, but a validation message
                // replaces the export. The message is skipped once the activity is finishing, so
                // no dialog is opened on a closing screen.
                if (!Utils.isNetworkAvailable(activity)) {
                    activity.exportDialog?.dismiss()
                    if (!activity.isFinishing) {
                        activity.showValidationDialog(
                            activity.getString(R.string.internet_connection),
                            true
                        )
                    }
                } else {
                    activity.exportDialog?.dismiss()
                    activity.exportVideo()
                }
            }
            2 -> {
                activity.exportDialog?.dismiss()
            }
            else -> {
                // Any mode other than 0, 1 or 2 tears the edit down. Players are released, and
                // coroutines are cancelled only while an export runs. The cancel flag is saved,
                // selection and processing state are cleared, and temp files are removed.
                activity.releasePlayers()
                if (activity.isExporting) {
                    activity.viewModel.cancelCoroutines()
                }
                activity.videoAiPreferences.putBoolean("isCanceled", true)
                activity.viewModel.tempVideoData.clear()
                activity.selectedPosition = -1
                activity.viewModel.completedVideoPaths.clear()
                activity.viewModel.resetProcessing()
                activity.clearTempFiles()
                activity.exportDialog?.dismiss()
                FFmpegKitConfig.nativeFFmpegCancel(0L)
                // RESULT_CANCELED is set before finish(), so the result reaches the caller as a
                // cancellation.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
