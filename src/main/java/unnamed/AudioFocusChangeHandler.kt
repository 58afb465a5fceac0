/*
 * Routes audio focus changes to one of two players, chosen by the kind passed in: 0 casts the
 * context to the video editing screen and drives its media player, and any other value casts it to
 * the playback service. The cast runs on every callback, so a kind that does not match the
 * context's real type throws a ClassCastException. In the service branch, hasFocus is set on a
 * transient pause and cleared on the gain that follows.
 */
package unnamed

import android.content.ContextWrapper
import android.media.AudioManager
import com.bribetra.video.view.video.EditVideoActivity
import com.example.mediasessionlibrary.service.MediaPlayService

class AudioFocusChangeHandler : AudioManager.OnAudioFocusChangeListener {
    private val kind: Int
    private val context: ContextWrapper

    constructor(wrapper: ContextWrapper, i: Int) {
        kind = i
        context = wrapper
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (kind) {
            0 -> {
                val activity = context as EditVideoActivity

                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> activity.mediaPlayer?.start()
                    AudioManager.AUDIOFOCUS_LOSS -> activity.mediaPlayer?.release()
                    // The editor pauses for a duckable loss just as it does for a plain transient
                    // loss.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        activity.mediaPlayer?.pause()
                    }
                }
            }
            else -> {
                val service = context as MediaPlayService
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        // Resumes only if playback was paused by a transient focus loss
                        if (service.hasFocus) {
                            service.player.play()
                            service.hasFocus = false
                        }
                    }
                    // A permanent loss pauses without setting hasFocus, so a later gain does not
                    // resume playback.
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        if (service.player.isPlaying)
                            service.player.pause()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        if (service.player.isPlaying) {
                            service.player.pause()
                            service.hasFocus = true
                        }
                    }
                }
            }
        }
    }
}
