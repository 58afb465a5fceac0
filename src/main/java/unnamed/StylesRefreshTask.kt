/*
 * Starts the shimmer (kind 0) or stops it (any other kind) on a ViewAllStylesActivity and restarts
 * its auto-slide timer, but only when the list holds more than one item.
 */
package unnamed

import com.bribetra.video.view.activity.ViewAllStylesActivity

class StylesRefreshTask (
    val list: List<*>,
    val activity: ViewAllStylesActivity, val kind:Int
) : () -> Unit {

    override fun invoke() {
        when(kind){
            0->{
                if (list.size > 1) {
                    activity.binding.shimmerLayout.startShimmer()
                    // Removing before posting keeps this call from queuing a second auto-slide run
                    // on top of one already pending.
                    activity.handler.removeCallbacks(activity.autoSlideRunnable)
                    activity.handler.postDelayed(activity.autoSlideRunnable, activity.autoSlideDelayMillis)
                }
            }
            else->{
                if (list.size > 1) {
                    activity.binding.shimmerLayout.stopShimmer()
                    activity.handler.removeCallbacks(activity.autoSlideRunnable)
                    activity.handler.postDelayed(activity.autoSlideRunnable, activity.autoSlideDelayMillis)
                }
            }
        }
    }
}
