/*
 * Click handler for the music and voice edit buttons held by the dialog binding. Mode 0 opens
 * SelectMusicActivity, and any other mode opens SelectVoiceNewActivity. Both branches first stop
 * every playback source the activity has: video view, music, voice, audio preview and trimmer.
 * They then mark the edit screen open, log an analytics event and launch the picker through the
 * activity's result launcher. The picked result comes back to that launcher's callback in the
 * activity, not to this class.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.bribetra.video.databinding.CustomDialogMusicVoiceValumeBinding
import com.bribetra.video.utils.FirebaseAnalyticsUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.SelectMusicActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoToolsClickCallback(
    private val activity: EditVideoActivity,
    private val binding: CustomDialogMusicVoiceValumeBinding,
    private val mode: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.binding.videoImageView.videoView.pause()
                activity.pauseMusic()
                // This flag is set true here and set false again by EditVideoDismissListener when
                // a dialog is dismissed.
                activity.isEditScreenOpen = true
                FirebaseAnalyticsUtils.firebaseAnalytics.logEvent("muisc_edit", null)
                activity.isVideoPlaying = false
                // The trimmer's range selection is cleared before the picker opens.
                activity.binding.videoTrimmer.rangeSeekBarView.resetSelection()
                activity.pauseVoice()
                activity.stopAudioPreview()
                activity.binding.videoTrimmer.stopVideo()
                val intent = Intent(activity, SelectMusicActivity::class.java)
                // The extra key here differs from the voice branch's isFromEdit, so each key must
                // match what its own target activity reads.
                intent.putExtra("isFromEditMusic", true)
                activity.selectMusicLauncher.launch(intent)
                Utils.registerViews(binding.editMusicButton)
            }
            else -> {
                activity.binding.videoImageView.videoView.pause()
                activity.pauseMusic()
                activity.isEditScreenOpen = true
                FirebaseAnalyticsUtils.firebaseAnalytics.logEvent("voice_edit", null)
                activity.isVideoPlaying = false
                activity.binding.videoTrimmer.rangeSeekBarView.resetSelection()
                activity.pauseVoice()
                activity.stopAudioPreview()
                activity.binding.videoTrimmer.stopVideo()
                val intent = Intent(activity, SelectVoiceNewActivity::class.java)
                // This key differs from the music branch, so keep it in step with what
                // SelectVoiceNewActivity reads.
                intent.putExtra("isFromEdit", true)
                activity.selectVoiceLauncher.launch(intent)
                Utils.registerViews(binding.editVoiceButton)
            }
        }
    }
}
