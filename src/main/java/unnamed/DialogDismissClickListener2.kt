/*
 * Click listener that dismisses the dialog and then runs the optional callback, so the callback
 * always runs after the dialog closes.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DialogDismissClickListener2(
    val dialog: Dialog,
    val callback: (() -> Any?)?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val callback = callback
        val dialog = dialog
        when (type) {
            0 -> {
                dialog.dismiss()
                // Type 0 needs a non-null callback; a null one throws after the dialog is already
                // dismissed.
                callback!!.invoke()
            }
            1 -> {
                dialog.dismiss()
                callback?.invoke()
            }
            else -> {
                dialog.dismiss()
                callback?.invoke()
            }
        }
    }
}
