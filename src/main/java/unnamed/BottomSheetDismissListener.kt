/*
 * Closes the bottom sheet dialog on click; both type branches call dismiss, so the type value does
 * not change the outcome.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(private val bottomSheetDialog: BottomSheetDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                bottomSheetDialog.dismiss()
            }
            else -> {
                bottomSheetDialog.dismiss()
            }
        }
    }
}
