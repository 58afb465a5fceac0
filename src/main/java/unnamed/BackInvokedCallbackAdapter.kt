/*
 * Adapts one of three callback types to the platform's back-invoked callback, and kind decides how
 * the stored target is cast and called.
 */
package unnamed

import android.window.OnBackInvokedCallback
import com.google.android.material.motion.MaterialBackHandler

class BackInvokedCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        // Kind 0 expects a MaterialBackHandler, kind 1 a no-argument function, and any other kind
        // a Runnable; a target of the wrong type throws ClassCastException when back is invoked.
        when (this.kind) {
            0 -> {
                (this.target as MaterialBackHandler).handleBackInvoked()
            }
            1 -> {
                (this.target as Function0<*>).invoke()
            }
            else -> {
                (this.target as Runnable).run()
            }
        }
    }
}
