package unnamed

import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ViewAllStylesActivity

// Runs one of several deferred actions on target, selected by type.
class UnaryDispatchRunnable(val target: Any, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            4 -> {
                val activity = target as ViewAllStylesActivity
                Utils.show(activity.binding.recyclerViewAllCategoryItem)
                Utils.hide(activity.binding.nestedScrollView)
            }
        }
    }
}
