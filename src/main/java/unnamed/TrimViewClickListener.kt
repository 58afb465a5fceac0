/*
 * Handles clicks on VideoTrimmerView's controls, with the action fixed by the mode given at
 * construction. Modes 0 and 1 pass the play or pause label text to the play/pause interface,
 * creating it on first use, and mode 2 resets the view. Mode 3 toggles crop mode and reports it to
 * the trim interface. Any other mode swaps which controls are visible and restarts two timed
 * runnables on the view's UI handler.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView

class TrimViewClickListener(
    view: VideoTrimmerView,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Kept as the base type; every member used below is reached through BaseVideoTrimmerView.
     */
    private val trimmerView: BaseVideoTrimmerView = view

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // If no interface is set yet, getPlayPauseClickInterface1 supplies one and stores
                // it, so later clicks reuse it. If that also returns null, the click is dropped.
                // playLabel must be non-null or the !! throws.
                when(val iTrimVideoPlayPauseClick = trimmerView.playPauseClickInterface) {
                    null-> {
                        trimmerView.playPauseClickInterface = trimmerView.getPlayPauseClickInterface1()
                        when(val iPlayPauseClickCreated = trimmerView.playPauseClickInterface) {
                            null -> {}
                            else -> iPlayPauseClickCreated.onItemSelected(trimmerView.playLabel!!.text.toString())
                        }
                    }
                    else -> iTrimVideoPlayPauseClick.onItemSelected(trimmerView.playLabel!!.text.toString())
                }
            }
            1 -> {
                // Uses the same lazy setup as mode 0 but sends pauseLabel's text, which must be
                // non-null.
                when(val iTrimVideoPlayPauseClick = trimmerView.playPauseClickInterface) {
                    null -> {
                        trimmerView.playPauseClickInterface = trimmerView.getPlayPauseClickInterface1()
                        when(val iPlayPauseClickCreated = trimmerView.playPauseClickInterface) {
                            null -> {}
                            else -> iPlayPauseClickCreated.onItemSelected(trimmerView.pauseLabel!!.text.toString())
                        }
                    }
                    else -> iTrimVideoPlayPauseClick.onItemSelected(trimmerView.pauseLabel!!.text.toString())
                }
            }
            2 -> {
                BaseVideoTrimmerView.reset(trimmerView)
            }
            3 -> {
                // Toggle crop mode and highlight the range selection while it is active
                trimmerView.rangeSeekBar.cropEnabled = !trimmerView.rangeSeekBar.cropEnabled
                if (trimmerView.rangeSeekBar.cropEnabled) {
                    trimmerView.rangeSeekBar.strokePaint.color = Color.parseColor("#FDCC00")
                    trimmerView.rangeSeekBar.fillPaint.color = Color.parseColor("#FDCC00")
                }else{
                    // Colour 0 is fully transparent, which hides the range outline and fill while
                    // crop mode is off.
                    trimmerView.rangeSeekBar.strokePaint.color = 0
                    trimmerView.rangeSeekBar.fillPaint.color = 0
                }
                // invalidate makes the seek bar redraw with the new paint colours.
                trimmerView.rangeSeekBar.invalidate()
                // The trim interface is filled lazily, like the play/pause interface. onClickCrop
                // needs a non-null cropView.
                trimmerView.trimInterface = trimmerView.trimInterface ?: trimmerView.getTrimInterface1()

                trimmerView.trimInterface?.onClickCrop(trimmerView.cropView!!)

                // The length check runs on every toggle, on or off, after onClickCrop has already
                // been called. With startTime 2000 and endTime 6000, the difference of 4000 is
                // below 5000, so the progress dialog closes and the toast shows.
                val cropDifference = trimmerView.endTime - trimmerView.startTime
                Log.e("cropDifference", cropDifference.toString())
                if (cropDifference < 5000) {
                    Utils.dismissProgressDialog()
                    Toast.makeText(
                        trimmerView.context,
                        R.string.can_t_crop_the_video_less_then_5_seconds,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Removing pending runs first means repeated clicks do not stack extra runs of
                // either runnable.
                trimmerView.uiHandler.removeCallbacks(trimmerView.firstRunnable)
                trimmerView.uiHandler.removeCallbacks(trimmerView.secondRunnable)
                // cropIcon must be non-null, while the views below are checked for null before
                // use.
                Utils.hide(trimmerView.cropIcon!!)
                if (trimmerView.buttonLayout != null) {
                    Utils.show(trimmerView.buttonLayout!!)
                }
                if (trimmerView.editText != null) {
                    Utils.makeInvisible(trimmerView.editText!!)
                }
                if (trimmerView.playLabel != null) {
                    Utils.makeInvisible(trimmerView.playLabel!!)
                }
                if (trimmerView.pauseLabel != null) {
                    Utils.makeInvisible(trimmerView.pauseLabel!!)
                }
                trimmerView.pauseLabel?.let { Utils.showFollowUpQuestions(trimmerView.appContext, it, "question 3") }
                // firstRunnable runs 500 ms and secondRunnable 1000 ms after this click, so on
                // this handler the first runs before the second.
                trimmerView.uiHandler.postDelayed(trimmerView.firstRunnable, 500)
                trimmerView.uiHandler.postDelayed(trimmerView.secondRunnable, 1000)
            }
        }
    }
}
