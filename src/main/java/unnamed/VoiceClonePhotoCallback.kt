/*
 * Handles results for the voice-clone photo screen as a one-argument function, with kind deciding
 * how the value is read. Kind 0 takes the cloned voice, saves it to preferences, posts a
 * LibraryScreenEvent with query "True" and closes the activity. Kind 1 takes a new URL and asks
 * the view model to load voice data with it, and any other kind shows the value as an error
 * message. Every branch returns Unit.
 */
package unnamed

import android.util.Log

import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.events.LibraryScreenEvent
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.VoiceClonePhotoSelectionActivity

import org.greenrobot.eventbus.EventBus

class VoiceClonePhotoCallback(
    val activity: VoiceClonePhotoSelectionActivity,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val clonedVoice = value as VoiceListData?
                Utils.dismissProgressDialog()
                // A null voice only closes the progress dialog and leaves the screen open.
                if (clonedVoice != null) {
                    DebugLog.log("Updated Name: ${clonedVoice.name} ${clonedVoice.sample_audio_url}")
                    activity.videoAiPreferences.putBoolean("false", true)
                    activity.videoAiPreferences.saveVoiceData(clonedVoice)
                    activity.videoAiPreferences.sharedPreferences.edit().run {
                        // The AudioUrl entry is removed with apply, so the write is made
                        // asynchronously.
                        remove("AudioUrl")
                        apply()
                    }
                    val event = LibraryScreenEvent().apply {
                        query = "True"
                    }
                    EventBus.getDefault().post(event)
                    activity.finish()
                }
                return Unit
            }
            1 -> {
                val newUrl = value as String?
                newUrl?.let {
                    Log.e("New Url", it)
                    // The current voice data, the name typed into the text field and the new URL
                    // are passed together.
                    activity.viewModel.getAllVoiceData(
                        activity.voiceData,
                        activity.binding.txtVoiceName.text.toString(),
                        it
                    )
                }
                return Unit
            }
            else -> {
                val message = value as String?
                Utils.dismissProgressDialog()
                activity.showValidationDialog(message.toString(), false)
                return Unit
            }
        }
    }
}
