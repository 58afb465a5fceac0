/*
 * Focus listener for the home screen prompt field: when the field gains focus, it shows the cursor
 * and schedules a HomeScreenRunnable 200 ms later.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bribetra.video.view.activity.HomeScreenActivity

/**
 * Focus listener of HomeScreenActivity's prompt; a target of another class fails the cast.
 */
class EditTextFocusListener(val target: Any, val type: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(viewEditText: View, hasFocus: Boolean) {
        when (type) {
            else -> {
                val activity = target as HomeScreenActivity
                if (hasFocus) {
                    activity.binding.edtPrompt.isCursorVisible = true
                    // The calling thread must have a looper. Losing focus does nothing, so the
                    // cursor stays as it was.
                    Handler(Looper.myLooper()!!).postDelayed(
                        HomeScreenRunnable(0, activity),
                        200L
                    )
                }
            }
        }
    }
}
