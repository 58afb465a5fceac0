/*
 * Closes the given dialog on tap and, unless exit is true, also finishes the activity.
 */
package unnamed

import android.app.Dialog
import android.view.View
import com.bribetra.video.utils.BaseActivity

class DialogDismissClickListener(
    val dialog: Dialog,
    val exit: Boolean,
    val activity: BaseActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (!exit) {
            activity.finish()
        }
    }
}
