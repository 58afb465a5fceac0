package unnamed

import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.debugLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The end of FireBaseUtils' anonymous Firebase sign-in: target is the FireBaseUtils and value the
 * call to run once signed in.
 */
class EventDispatcher : OnCompleteListener<Any?> {
    val kind: Int
    val target: Any?
    val value: Any?

    constructor(target: Any?, value: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    override fun onComplete(task: Task<Any?>) {
        val fireBaseUtils = this.target as FireBaseUtils
        // On success, value is run as a no-argument function if it is non-null. On failure
        // the function is never run, and only a log line is written.
        if (task.isSuccessful) {
            fireBaseUtils.firebaseAuth.currentUser
            (this.value as (() -> Unit)?)?.invoke()
        } else {
            val exception = task.exception
            // The exception may be null, in which case a null message is logged.
            debugLog("Firebase Authentication Login failed: ", exception?.message)
        }
    }
}
