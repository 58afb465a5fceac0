/*
 * Reacts when the edit screen's MediaPlayer finishes, with kind choosing the variant. Both
 * variants mark the activity as not playing. Kind 0 adds the clip duration, stops both scheduled
 * callbacks and reports the end of playback. Other kinds add the duration and schedule the next
 * step only while currentIndex is non-negative.
 */
package unnamed

import android.media.MediaPlayer
import com.bribetra.video.view.video.EditVideoActivity

class VideoCompletionListener(private val kind: Int, private val parentActivity: EditVideoActivity) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (this.kind) {
            0 -> {
                if (mediaPlayer != null) {
                    // Any exception from these updates is printed and swallowed, so a failure does
                    // not escape the completion callback.
                    try {
                        val activity = this.parentActivity
                        activity.isPlaying = false
                        activity.playedDuration += mediaPlayer.duration
                        activity.handler?.removeCallbacks(activity.progressRunnable)
                        activity.handler?.removeCallbacks(activity.playbackRunnable)
                        activity.onPlaybackFinished()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val activity = this.parentActivity
                activity.isPlaying = false
                // A negative currentIndex skips the duration update and the follow-up step;
                // otherwise EditVideoActionRunnable action 19 is posted after 100 ms.
                if (activity.currentIndex >= 0) {
                    // Unlike kind 0, this branch needs a non-null player and throws if none is
                    // passed.
                    activity.playedDuration += mediaPlayer!!.duration
                    val handler = activity.handler
                    handler?.removeCallbacks(activity.progressRunnable)
                    handler?.postDelayed(EditVideoActionRunnable(19, activity), 100)
                }
            }
        }
    }
}
