package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bribetra.video.view.activity.HomeScreenActivity
import com.google.android.material.datepicker.DateSelector

/**
 * Type 0 expects an Array<EditText> as target and any other type a HomeScreenActivity; a
 * mismatched target fails the cast.
 */
class EditTextFocusListener(val target: Any, val type: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(viewEditText: View, hasFocus: Boolean) {
        when (type) {
            0 -> DateSelector.b(target as Array<EditText>, viewEditText, hasFocus)
            else -> {
                val activity = target as HomeScreenActivity
                if (hasFocus) {
                    activity.binding.editText.isCursorVisible = true
                    // Throws if the focus change arrives on a thread without a Looper.
                    Handler(Looper.myLooper()!!).postDelayed(
                        HomeScreenRunnable(0, activity),
                        200L
                    )
                }
            }
        }
    }
}
