package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.bribetra.video.R
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.view.activity.VoiceClonePhotoSelectionActivity
import com.bribetra.video.view.activity.VoiceCloneRecordActivity

/**
 * This implements () -> Any so it can be passed where a Kotlin lambda is expected. Modes 0 to 3
 * return Unit; any other mode returns the sample-text array.
 */
class VoiceCloneDialogAction(
    val activity: VoiceCloneRecordActivity,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            /** Opens the photo selection screen and closes this one. */
            0 -> {
                activity.startActivity(Intent(activity, VoiceClonePhotoSelectionActivity::class.java))
                activity.finish()
            }

            /** Saves the current step and closes the screen. */
            1 -> {
                activity.videoAiPreferences
                    .putInt(activity.currentIndex, "currentIndexVoiceClone")
                DebugLog.log("onPositiveClick :: ${activity.currentIndex}")
                activity.finish()
            }

            /** Resets to the first step, deletes the recordings and closes the screen. */
            2 -> {
                // The saved index and the field are both reset before the recordings are deleted.
                activity.videoAiPreferences.putInt(1, "currentIndexVoiceClone")
                DebugLog.log("onNegativeClick :: ${activity.currentIndex}")
                activity.currentIndex = 1
                activity.voiceCloneViewModel.value.deleteAllRecordedFiles()
                activity.finish()
            }

           /** Opens the app's settings page and closes the screen. */
            3 -> {
                val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The settings screen needs a "package:" URI naming this app to open its details
                // page.
                appSettingsIntent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(appSettingsIntent)
                activity.finish()
            }

            else-> {
                activity.resources.getStringArray(R.array.voiceCloneSampleText)
            }
        }
    }
}
