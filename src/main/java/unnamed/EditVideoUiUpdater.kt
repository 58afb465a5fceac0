/*
 * When run, applies one progress or list update, chosen by kind. Kind 0 sets a list of progress
 * bars, kind 1 reports processing progress on the editing screen, kind 2 scrolls and refreshes the
 * home screen's style list, and kind 4 passes value to a font callback as the failure reason. The
 * two-argument constructor always picks kind 1, and any unhandled kind does nothing. The target is
 * cast to whatever type its kind needs.
 */
package unnamed

import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoUiUpdater : Runnable {

    private val value: Int
    private val kind: Int
    private val target: Any

    constructor(target: Any, value: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    constructor(value: Int, target: EditVideoActivity) {
        this.kind = 1
        this.value = value
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Resets the bar at the given index and fills all the others
                var i = 0
                // Example: with three bars and value 1, bar 1 drops to 0 while bars 0 and 2 are
                // set to 10 of 10. A value outside the list fills every bar. The reset bar keeps
                // its previous max.
                for (obj in target as List<*>) {
                    val i2 = i + 1
                    val progressBar = obj as ProgressBar
                    if (i == value) {
                        progressBar.progress = 0
                    } else {
                        progressBar.max = 10
                        progressBar.progress = 10
                    }
                    Utils.show(progressBar)
                    i = i2
                }
            }

            1 -> {
                val activity = target as EditVideoActivity

                // Exactly 100 ends the run: the progress job and the repeating progressRunnable
                // are stopped, and ActivityRunnable 7 is posted after 500 ms.
                if (value == 100) {
                    activity.progressJob?.let { it.cancel(null) }
                    activity.binding.videoProcessing.txtStatus.text =
                        activity.getString(R.string.your_video_is_ready)
                    activity.binding.videoProcessing.txtProgress.text =
                        activity.getString(R.string._100)
                    Utils.hide(activity.binding.videoProcessing.txtDot)
                    activity.handler?.removeCallbacks(activity.progressRunnable)
                    activity.handler?.postDelayed(ActivityRunnable(7, activity), 500L)
                } else if (value > 100) {
                    activity.binding.videoProcessing.progressBar.progress = value
                    activity.binding.videoProcessing.txtProgress.text =
                        activity.getString(R.string._100)
                } else {
                    activity.binding.videoProcessing.progressBar.progress = value
                    activity.binding.videoProcessing.txtProgress.text =
                        activity.getString(R.string.progress_format, value)

                    // Below 100, say 42, the label is formatted from 42, and while the progress
                    // view is visible, ViewUpdateRunnable kind 5 receives the same value.
                    if (activity.isProgressVisible)
                        activity.runOnUiThread(
                            ViewUpdateRunnable(activity.binding.videoProcessing, value, activity, 5)
                        )
                }
            }

            2 -> {
                val activity = target as HomeScreenActivity
                (activity.binding.rvStyles.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    value,
                    30
                )
                activity.horizontalStylesAdapter.notifyItemChanged(value)
            }


            4 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
        }
    }
}
