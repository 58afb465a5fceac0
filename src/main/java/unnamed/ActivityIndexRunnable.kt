package unnamed

import com.bribetra.video.view.activity.HomeScreenActivity

/**
 * Posted on the home screen's style list once the styles are set: kind 2 scrolls the list to the
 * selected style at index.
 */
class ActivityIndexRunnable(
    private val activity: HomeScreenActivity,
    private val index: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        activity.binding.rvStyles.scrollToPosition(index)
    }
}
