/*
 * When the dialog is dismissed, the activity's main demo layout is shown again and
 * isEditScreenOpen goes back to false.
 */
package unnamed

import android.content.DialogInterface
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoDismissListener(private val activity: EditVideoActivity) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val layout = activity.binding.phase2Demo.main
        Utils.show(layout)
        activity.isEditScreenOpen = false
    }
}
