/*
 * Adapts Play Services task listeners and the Activity Result API to one callback that takes a
 * nullable value. A failure reports null, and a success passes its result through unchanged
 * whatever the mode. An activity result is handed on together with the callback.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.facebook.login.LoginFragment
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class ResultCallbackAdapter(val mode: Int, val callback: (Any?) -> Unit) : OnSuccessListener<Any>,
    OnFailureListener, ActivityResultCallback<Any?>{

    override fun onFailure(exception: Exception) {
        when (mode) {
            else -> callback(null)
        }
    }

    override fun onSuccess(result: Any?) {

        when (mode) {
            0 -> {
                callback(result)
            }

            2 -> {
                callback(result)
            }

            3 -> {
                callback(result)
            }

            4 -> {
                callback(result)
            }

            5 -> {
                callback(result)
            }

            7 -> {
                callback(result)
            }

            else -> {
                callback(result)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // The cast throws if the result is null or is not an ActivityResult.
        LoginFragment.g(callback, result as ActivityResult)
    }

}
