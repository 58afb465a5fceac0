/*
 * Handles the result of a voice-clone step on the record screen. Mode 0 receives a VoiceListData
 * success, hides the progress dialog and shows a success message whose listener is
 * VoiceCloneDialogAction. Any other mode treats the argument as an optional error text and resets
 * the recording flow.
 */
package unnamed

import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.VoiceCloneRecordActivity

class VoiceCloneResultCallback(
    private val activity: VoiceCloneRecordActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // This cast only checks the type; any other value throws ClassCastException.
                p1 as VoiceListData
                Utils.dismissProgressDialog()
                Utils.showValidationMessageWithDefaults(
                    activity,
                    activity.getString(com.bribetra.video.R.string.audio_files_merged_and_saved_successfully),
                    listener = VoiceCloneDialogAction(activity, 0)
                )
            }
            else -> {
                // p1 is the error message and may be null
                Utils.dismissProgressDialog()
                // A null message shows no dialog, but the reset steps below still run.
                if (p1 != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.showValidationDialog(p1 as String, false)
                }
                // The stored index and the activity's currentIndex both become 1, and every
                // recorded file is deleted, so no old recordings remain.
                activity.videoAiPreferences.putInt(1, "currentIndexVoiceClone")
                DebugLog.log("showError :: $p1")
                activity.currentIndex = 1
                activity.voiceCloneViewModel.value.deleteAllRecordedFiles()
            }
        }
    }
}
