/*
 * Shows the validation message picked by kind on ScriptEditorActivity. Kind 0 is for text over the
 * length limit, kind 1 for empty text, kind 2 for prohibited words, and any other kind for more
 * sentences than the original, matching how the editor's validation posts them. Kind 2 builds its
 * own dialog, and the rest use showValidationDialog.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.bribetra.video.R
import com.bribetra.video.view.activity.ScriptEditorActivity

class ScriptValidationRunnable(private val activity: ScriptEditorActivity, private val kind: Int) :
    Runnable {

    override fun run() {
        val editor = activity
        when (kind) {
            0 -> {
                val message = editor.getString(R.string.please_limit_your_text)
                editor.showValidationDialog(message, true)
            }

            1 -> {
                val message = editor.getString(R.string.please_write_story)
                editor.showValidationDialog(message, true)
            }

            2 -> {
                val dialog = Dialog(editor)
                // A ColorDrawable of 0 makes the window background transparent, so only the custom
                // layout shows.
                dialog.window?.decorView?.background = ColorDrawable(0)
                dialog.setContentView(R.layout.custom_validation_dialog)
                dialog.setCancelable(true)
                // The current window attributes are copied before gravity changes, so only the
                // centering differs. They are applied back just before show.
                val layoutParams = WindowManager.LayoutParams().apply {
                    copyFrom(dialog.window!!.attributes)
                    gravity = Gravity.CENTER
                }
                dialog.findViewById<TextView>(R.id.txtTitle).text = editor.getString(R.string.prohibited)
                dialog.findViewById<TextView>(R.id.txtValidationMessage).text =
                    editor.getString(R.string.please_write_a_story)
                // The OK button closes the dialog through DismissDialogClickListener kind 4.
                // setCancelable also lets the back press close it.
                dialog.findViewById<TextView>(R.id.txtOk)
                    .setOnClickListener(DismissDialogClickListener(dialog, 4))
                dialog.window?.attributes = layoutParams
                dialog.show()
            }

            else -> {
                val message = editor.getString(R.string.your_text_limit_is_hitted)
                editor.showValidationDialog(message, true)
            }
        }
    }
}
