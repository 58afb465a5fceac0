/*
 * MediaPlayer error listener for the trimmer view that reports every error as unhandled.
 */
package unnamed

import android.media.MediaPlayer
import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView

class TrimmerErrorListener(videoTrimmerView: VideoTrimmerView) : MediaPlayer.OnErrorListener {
    val videoTrimmerView: BaseVideoTrimmerView = videoTrimmerView

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false lets MediaPlayer go on to its completion listener, if one is set.
        return false
    }
}
