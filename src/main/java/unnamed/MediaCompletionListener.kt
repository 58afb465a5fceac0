/*
 * Completion listener for media playback whose kind selects what target is. Kind 0 treats it as a
 * video trimmer view, and any other kind treats it as the voice-clone photo selection activity.
 * The cast happens only when playback completes, so a mismatched target fails at that point.
 */
package unnamed

import android.media.MediaPlayer
import com.bribetra.video.R
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.view.activity.VoiceClonePhotoSelectionActivity
import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView

class MediaCompletionListener(
    val target: Any,
    val kind: Int
) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        when (kind) {
            0 -> {
                val videoView = target as BaseVideoTrimmerView
                DebugLog.log("Video CompletionListener.......... " + (videoView.videoList.size > 1) + "  ...videoSize" + videoView.videoList.size)
                // With more than one video, the trimming listener is told that trimming started. A
                // single video is rewound to seekPosition, paused through a lazily fetched click
                // interface and reset.
                if (videoView.videoList.size > 1) {
                    if (videoView.trimmingListener != null) {
                        videoView.trimmingListener!!.onTrimStarted()
                    }
                } else {
                    videoView.playPauseImage!!.setImageDrawable(videoView.playDrawable)
                    if (videoView.getVideoView() != null) videoView.getVideoView()!!.seekTo(
                        videoView.seekPosition
                    )
                    if (videoView.playPauseClickInterface == null) {
                        videoView.playPauseClickInterface = videoView.getPlayPauseClickInterface1()
                    }
                    videoView.playPauseClickInterface!!.onPauseClick()
                    videoView.resetState()
                }
            }

            else -> {
                val activity = target as VoiceClonePhotoSelectionActivity
                // Puts the avatar back to the pause icon and the card back to its unselected
                // background.
                activity.binding.imgVoiceAvtar.setImageResource(R.drawable.ic_new_pause)
                activity.binding.clVoiceClone.setBackgroundResource(R.drawable.voice_unselect_bg)
            }
        }
    }
}
