/*
 * When backspace is pressed in an empty field, moves focus to the given EditText and clears its
 * text; returning false still lets the key reach the view.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class BackspaceClearKeyListener(val editText: EditText?) : View.OnKeyListener {
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN && (v as EditText).text.isEmpty()) {
            editText?.run {
                requestFocus()
                setText("")
            }
        }
        return false
    }
}
