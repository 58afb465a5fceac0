/*
 * Observes a ComponentActivity's lifecycle, with kind choosing the behavior: kind 0 cancels
 * pending input events on the window's decor view when the activity stops, and any other kind
 * forwards every event to a static ComponentActivity helper.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComponentLifecycleObserver(
    private val activity: ComponentActivity,
    private val kind: Int
) : LifecycleEventObserver {
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = activity.window
                    // peekDecorView returns null if the decor view has not been created yet, and
                    // in that case nothing is cancelled.
                    val decorView = window?.peekDecorView()
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents()
                    }
                }
            }
            else -> {
                ComponentActivity.F(this.activity, source, event)
            }
        }
    }
}
