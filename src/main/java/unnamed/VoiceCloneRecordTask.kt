/*
 * Runs a UI step for the voice-clone recording screen: mode 0 closes the progress dialog and
 * reports an audio merge failure, and every other mode re-enables the action button.
 */
package unnamed

import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.VoiceCloneRecordActivity

class VoiceCloneRecordTask(val activity: VoiceCloneRecordActivity, val mode:Int) :
    Runnable {
    override fun run() {
        when (mode) {

            0-> {
                Utils.dismissProgressDialog()
                // The error dialog is shown only while the activity is still alive.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val errMsg =
                        activity.getString(R.string.error_occurred_while_merging_audio_files)
                    activity.showValidationDialog(errMsg, false)
                }
            }

            1-> activity.binding.actionButton.isEnabled = true

            else-> activity.binding.actionButton.isEnabled = true
        }
    }
}
