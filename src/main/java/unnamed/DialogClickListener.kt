/*
 * Handles clicks on LibraryActivity dialog buttons, with kind choosing the action. Kind 0 and any
 * kind other than 1 clear the adapter's selected row and close the dialog; kind 0 also dismisses
 * the progress dialog. Kind 1 clears all videos. The secondary constructor takes activity before
 * dialog and fixes kind at 0.
 */
package unnamed

import android.app.Dialog
import android.view.View
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LibraryActivity

/** Click handler for the library screen dialogs; [kind] selects the action. */
class DialogClickListener(val dialog: Dialog, val activity: LibraryActivity, val kind: Int) :
    View.OnClickListener {

    // Defaults to kind 0
    constructor(activity: LibraryActivity, dialog: Dialog) : this(dialog, activity, 0)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = activity.videoLibraryAdapter
                Utils.dismissProgressDialog()
                // Setting selectedPosition to -1 and notifying the whole data set redraws every
                // row with no selection.
                adapter.selectedPosition = -1
                adapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                // A logged-in user's videos are deleted on the server with the stored access
                // token, which needs a network; a guest only has the local database cleared.
                if (activity.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
                    if (Utils.isNetworkAvailable(activity)) {
                        Utils.showProgressDialog(activity)
                        val token = activity.videoAiPreferences.sharedPreferences.getString("access_token", "").toString()
                        activity.viewModel.deleteAllVideoFromServer(token)
                    } else {
                        val msg = activity.getString(R.string.internet_connection)
                        // Without a network, nothing is deleted, and the dialog is already
                        // dismissed.
                        activity.showMessage(msg, true)
                    }
                } else {
                    // The guest path switches to the empty state straight away, without waiting
                    // for any result.
                    activity.viewModel.clearDatabase(activity)
                    Utils.hide(activity.binding.layoutHeader.txtClear)
                    Utils.show(activity.binding.clNoData)
                    Utils.hide(activity.binding.clRcView)
                }
            }
            else -> {
                dialog.dismiss()
                activity.videoLibraryAdapter.selectedPosition = -1
                activity.videoLibraryAdapter.notifyDataSetChanged()
            }
        }
    }
}
