/*
 * Maps a bottom-sheet option to a numeric code for the callback, then always dismisses the dialog,
 * even when the callback is null.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Reports the option bound to [mode] to [callback] and closes the sheet.
 */
class BottomSheetClickListener(
    val callback: ((Int) -> Unit)?,
    val dialog: BottomSheetDialog,
    val mode: Int,
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // Modes 0 to 4 report 5, 0, 1, 2 and 3, and any other mode reports 4; for example, a
        // listener built with mode 2 invokes callback(1).
        when (mode) {
            0 -> {
                callback?.invoke(5)
                dialog.dismiss()
            }

            1 -> {
                callback?.invoke(0)
                dialog.dismiss()
            }

            2 -> {
                callback?.invoke(1)
                dialog.dismiss()
            }

            3 -> {
                callback?.invoke(2)
                dialog.dismiss()
            }

            4 -> {
                callback?.invoke(3)
                dialog.dismiss()
            }

            else -> {
                callback?.invoke(4)
                dialog.dismiss()
            }
        }
    }
}
