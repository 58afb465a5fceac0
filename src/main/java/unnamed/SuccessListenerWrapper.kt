package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a callback; kind 0 is the only kind.
 */
class SuccessListenerWrapper(private val kind: Int, private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback(result)
        }
    }
}
