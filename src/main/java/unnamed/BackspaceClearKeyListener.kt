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
        if (keyCode == 67 && event!!.action == 0 && (v as EditText).text.isEmpty()) {
            editText?.run {
                requestFocus()
                setText("")
            }
        }
        return false
    }
}
