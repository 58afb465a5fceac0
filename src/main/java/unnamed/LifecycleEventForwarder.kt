/*
 * Forwards lifecycle events to one of two targets chosen by kind. Kind 0 passes every event to the
 * ProducerScope's r. Any other kind sets the SavedStateRegistry's f on start and clears it on
 * stop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

import kotlinx.coroutines.channels.ProducerScope

class LifecycleEventForwarder(
	val target: Any?,
	val kind: Int,
) : LifecycleEventObserver {
	override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
		when (this.kind) {
			0 -> {
				val scope = this.target as ProducerScope<*>
				// The result of r is discarded.
				val ignoreResult = scope.r(event)
				return
			}
			else -> {
				val registry = this.target as SavedStateRegistry
				// Events other than ON_START and ON_STOP leave f unchanged.
				if (event == Lifecycle.Event.ON_START) {
					registry.f = true
					return
				}
				if (event == Lifecycle.Event.ON_STOP) {
					registry.f = false
				}
				return
			}
		}
	}
}
