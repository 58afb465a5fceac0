/*
 * Handles clicks on dialog buttons shown by ImageListActivity, always dismissing the dialog first
 * and then opening app settings, saving, or closing the activity according to the mode.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.bribetra.video.view.activity.ImageListActivity

class DialogClickListener2(
    private val dialog: Dialog,
    private val activity: ImageListActivity,
    private val mode: Int
) : View.OnClickListener {

    // Defaults to mode 1
    constructor(activity: ImageListActivity, dialog: Dialog) : this(dialog, activity, 1)

    override fun onClick(it: View) {
        when (mode) {
            0 -> { // opens this app's system settings page
                dialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI built from the activity's own package name makes the settings
                // screen show this app's details page.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            1 -> {
                // saves first if the save button is shown, otherwise just closes
                val visibility = activity.binding.txtSave.visibility
                if (visibility == View.VISIBLE) {
                    dialog.dismiss()
                    // onClick runs on the UI thread, so runOnUiThread runs ImageListRunnable type
                    // 3 at once, and the progress dialog is up before saveChanges starts.
                    activity.runOnUiThread(ImageListRunnable(activity, 3))
                    activity.saveChanges()
                } else {
                    dialog.dismiss()
                    activity.finish()
                }
            }
            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
