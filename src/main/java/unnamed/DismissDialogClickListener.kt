/*
 * Click listener that closes the dialog it was built with; every kind, whether listed or not,
 * leads to the same dismiss call.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(
    val dialog: Dialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
