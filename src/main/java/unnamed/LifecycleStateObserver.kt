/*
 * Reacts to lifecycle changes for one of two hosts, picked by kind. Kind 0 keeps a
 * LifecycleController's dispatch queue in step with the owner's state. Any other value removes a
 * menu provider from a MenuHostHelper once the owner is destroyed.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LifecycleStateObserver(
    private val host: Any,
    private val payload: Any,
    private val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val controller = host as LifecycleController
                val parentJob = payload as Job
                // Destruction is checked first, so the parent job is cancelled and the controller
                // finished rather than just paused.
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    parentJob.cancel(null)
                    controller.finish()
                } else {
                    val compareTo = owner
                        .lifecycle.currentState.compareTo(controller.minState)
                    val dispatchQueue = controller.dispatchQueue
                    // Example: with minState STARTED and the owner only CREATED, the comparison is
                    // negative and dispatch pauses. Reaching STARTED or RESUMED unpauses the queue
                    // and drains its pending work, but throws if the queue is already finished.
                    if (compareTo < 0) {
                        dispatchQueue.paused = true
                    } else if (dispatchQueue.paused) {
                        if (dispatchQueue.finished) {
                            throw IllegalStateException(
                                "Cannot resume a finished dispatcher".toString()
                            )
                        }
                        dispatchQueue.paused = false
                        dispatchQueue.drainQueue()
                    }
                }
            }

            else -> {
                val helper = host as MenuHostHelper
                if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.removeMenuProvider(payload as MenuProvider)
                }
            }
        }
    }
}
