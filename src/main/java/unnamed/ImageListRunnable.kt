/*
 * Runs one of several UI actions on ImageListActivity, chosen by a type code, and is posted to the
 * UI thread by callers such as DialogClickListener2. Types 0 and 1 first dismiss the activity's
 * loading dialog, then show the save button or an edit-prompt dialog. Other types reload the
 * selected image, show progress, or open PurchaseActivity.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ImageListActivity
import com.bribetra.video.view.activity.PurchaseActivity

class ImageListRunnable(private val activityRef: ImageListActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                activityRef.loadingDialog?.dismiss()
                // Making txtSave visible is what later makes DialogClickListener2 mode 1 save
                // before closing.
                activityRef.binding.txtSave.visibility = View.VISIBLE
                Utils.showProgressDialog(activityRef)
            }
            1 -> {
                // Shows the dialog for editing the image prompt
                activityRef.loadingDialog?.dismiss()

                val dialog = Dialog(activityRef)
                dialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
                dialog.setContentView(R.layout.custom_text_dialog)
                val layoutParams = WindowManager.LayoutParams()
                // Copying the window's current attributes means only width, height and gravity
                // change when they are applied just before show. The double-bang throws if the
                // dialog has no window.
                layoutParams.copyFrom(dialog.window!!.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER

                dialog.findViewById<TextView>(R.id.txtLabelEditStory).text = activityRef.getString(R.string.edit_prompt)
                val edtPrompt = dialog.findViewById<TextView>(R.id.edtPrompt)
                // With no selected image, the prompt field stays empty.
                activityRef.videoImages?.let { edtPrompt.text = it.imagePrompt }

                val rvColorList = dialog.findViewById<RecyclerView>(R.id.rvColorList)
                // The colour and font lists from the shared text-dialog layout are hidden, so only
                // the prompt field and buttons are used.
                Utils.makeInvisible(rvColorList)

                val recyclerFonts = dialog.findViewById<RecyclerView>(R.id.recyclerFonts)
                Utils.makeInvisible(recyclerFonts)

                dialog.findViewById<TextView>(R.id.txtSave).setOnClickListener(
                    MultiActionClickListener(dialog, 1, activityRef, edtPrompt)
                )
                dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener(DismissDialogClickListener(dialog, 2))
                dialog.window?.attributes = layoutParams
                dialog.show()
            }
            2 -> {
                // If the selected image or its file is null, toString passes the text "null" as
                // the path.
                activityRef.loadImage(activityRef, activityRef.videoImages?.image.toString(), true)
            }
            // DialogClickListener2 uses this type to show progress before saveChanges.
            3 -> {
                Utils.showProgressDialog(activityRef)
            }
            // Types 4 and 5 and any unlisted type all open PurchaseActivity.
            4, 5 -> {
                activityRef.startActivity(Intent(activityRef, PurchaseActivity::class.java))
            }
            else -> {
                activityRef.startActivity(Intent(activityRef, PurchaseActivity::class.java))
            }
        }
    }
}
