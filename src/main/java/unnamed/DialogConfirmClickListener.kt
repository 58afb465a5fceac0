/*
 * Handles the buttons of two confirmation dialogs, chosen by which constructor set action. Action
 * 0 closes a BaseActivity's dialog and, when confirm is false, also finishes the activity. Action
 * 1 applies a choice from the selection dialog of EditVideoActivity: a colour when confirm is
 * true, a font when it is false. It then refreshes the text preview and closes the selection
 * dialog.
 */
package unnamed

import android.graphics.Color
import android.view.View
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.view.video.EditVideoActivity

class DialogConfirmClickListener : View.OnClickListener {
    val action: Int
    val activity: BaseActivity
    val confirm: Boolean

    constructor(activity: BaseActivity, confirm: Boolean) {
        action = 0
        this.activity = activity
        this.confirm = confirm
    }

    constructor(confirm: Boolean, activity: EditVideoActivity) {
        action = 1
        this.confirm = confirm
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                try {
                    // The dialog is touched only while the activity is neither finishing nor
                    // destroyed, and any exception from the dismiss or finish is caught and
                    // printed.
                    if ((!activity.isFinishing) && (!activity.isDestroyed)) {
                        activity.dialog?.dismiss()
                        if (!confirm) {
                            activity.finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val activity = activity as EditVideoActivity
                if (confirm) {
                    // Both the stored colour code and the swatch's hex colour come from the same
                    // selected adapter item.
                    activity.selectedColorCode = activity.colorListAdapter.getSelectedItem()?.colorAssFileCode.toString()
                    activity.binding.textPositionChange.viewColor.setBackgroundColor(
                        Color.parseColor(
                            activity.colorListAdapter.getSelectedItem()?.colorHexCode
                        )
                    )
                    activity.updateTextPreview()
                } else {
                    activity.selectedFontName = activity.fontsAdapter.getSelectedItem()?.fontName
                    activity.binding.textPositionChange.tvFontName.text = activity.selectedFontName
                    activity.updateTextPreview()
                    // Captions are turned off only when the chosen font name is exactly "No
                    // Caption", compared case-sensitively.
                    activity.setCaptionEnabled(
                        !activity.selectedFontName.equals(
                            "No Caption", false
                        )
                    )
                }
                activity.selectionDialog?.dismiss()
            }
        }
    }
}
