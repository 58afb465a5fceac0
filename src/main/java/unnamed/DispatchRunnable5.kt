package unnamed

import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.view.video.EditVideoActivity

/**
 * The kind value picks which call runs and how target and argument are cast. A target or
 * argument of the wrong type throws ClassCastException when run.
 */
class DispatchRunnable5(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // A null argument throws NullPointerException here.
            22 -> {
                (target as EditVideoActivity).loadVideo("${(this.argument as VideoMain?)!!.finalUrl}", false)
            }
        }
    }
}
