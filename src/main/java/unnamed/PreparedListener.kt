/*
 * Reacts when a MediaPlayer finishes preparing, for either the edit screen (kinds 0 and 1) or a
 * trimmer view (any other kind). On the edit screen it marks the video prepared and starts the
 * progress updates. In the trimmer it reads the duration, sets the trim range and thumb positions,
 * seeks to the range start and tells the trimming listener.
 */
package unnamed

import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView
import com.bribetra.video.view.videoTrimmer.view.RangeSeekBarView

class PreparedListener(
    owner: Any,
    val kind: Int
) : MediaPlayer.OnPreparedListener {

    /**
     * The owner is cast once at construction, so an owner that is not a KeyEvent.Callback throws
     * here and not in onPrepared.
     */
    val owner: KeyEvent.Callback = owner as KeyEvent.Callback

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (kind) {
            0, 1 -> {  // Both case 0 and 1 have identical code
                val activity = owner as EditVideoActivity
                activity.isVideoPrepared = true
                activity.onPlayerReady()
                val handler = activity.handler
                // Progress updates are posted only after onPlayerReady has run; with no handler,
                // nothing is posted.
                handler?.post(activity.progressRunnable)
            }
            else -> {  // BaseVideoTrimmerView
                val view = owner as BaseVideoTrimmerView
                val imageView = view.getPlayView()!!
                imageView.visibility = View.VISIBLE
                view.duration = BaseVideoTrimmerView.sharedVideoView!!.duration
                DebugLog.log("Video prepared duration :::::: " + view.duration)
                val maxDuration = view.maxDuration
                val seekBar = view.rangeSeekBarView
                // A maxDuration of -1 means no limit. Example: duration 60000 and maxDuration
                // 20000 give start 30000 - 10000 = 20000 and end 40000, so the thumbs sit at 33.3%
                // and 66.7%.
                if (maxDuration != -1 && view.duration >= maxDuration) {
                    // Center the selection of maxDuration inside the video
                    val halfDuration = view.duration / 2
                    val halfMax = maxDuration / 2
                    view.startPosition = halfDuration - halfMax
                    view.endPosition = halfMax + halfDuration
                    seekBar.setThumbValue(view.startPosition * 100.0f / view.duration, 0)
                    seekBar.setThumbValue(view.endPosition * 100.0f / view.duration, 1)
                } else {
                    // A video no longer than the limit, or with no limit, selects its whole
                    // length, with thumbs at 0% and 100%.
                    view.startPosition = 0
                    view.endPosition = view.duration
                    seekBar.setThumbValue(0 * 100.0f / view.endPosition, 0)
                    seekBar.setThumbValue(view.endPosition * 100.0f / view.duration, 1)
                }
                view.getVideoView()!!.seekTo(view.startPosition)
                view.totalDuration = view.duration
                // The thumb distance is taken from the thumb positions after both are placed, and
                // then both thumb values are sent through notifySeek.
                seekBar.thumbDistance = seekBar.thumbs[1].pos - seekBar.thumbs[0].pos
                RangeSeekBarView.notifySeek(seekBar, 0, seekBar.thumbs[0].value)
                RangeSeekBarView.notifySeek(seekBar, 1, seekBar.thumbs[1].value)
                val thumbList = seekBar.thumbs
                seekBar.thumbDistance = thumbList[1].pos - thumbList[0].pos
                RangeSeekBarView.notifySeek(seekBar, 0, thumbList[0].value)
                RangeSeekBarView.notifySeek(seekBar, 1, thumbList[1].value)
                view.onTrimRangeChanged(view.startPosition, view.endPosition)
                view.onPositionChanged(0)
                view.trimmingListener?.onVideoPrepared(mediaPlayer)
            }
        }
    }
}
