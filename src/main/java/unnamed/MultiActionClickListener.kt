/*
 * Runs one of four click behaviours chosen by kind, with owner, holder and extra cast to different
 * types in each branch. Kind 0 moves a dialog adapter's single selection and reports it. Kind 1
 * checks the text typed in a TextView and then either warns or asks the view model for one scene
 * image. Kind 2 hands a category's styles to a see-all callback. Any other kind animates a library
 * item and blocks further clicks for two seconds. State is shared through the adapters and
 * activity, such as selectedPosition, firstBind and clickLocked.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.bribetra.video.R
import com.bribetra.video.adapter.CustomDialogAdapter
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.adapter.StylesListingWithCategoryAdapter
import com.bribetra.video.adapter.VideoLibraryAdapter
import com.bribetra.video.adapter.VideoLibraryAdapterAnimationListener
import com.bribetra.video.adapter.VideoLibraryAdapterUnlockTask
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ImageListActivity
import java.util.Timer
import java.util.TimerTask

class MultiActionClickListener(val owner: Any?, val kind: Int, val holder: Any, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as CustomDialogAdapter
                val holder = this.holder as CustomDialogAdapter.DialogViewHolder
                val value = extra as String

                // Both the old and the new position are notified so that each row redraws. For
                // example, moving from 2 to 5 calls notifyItemChanged(2) and then
                // notifyItemChanged(5).
                val previousSelectedPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.notifyItemChanged(previousSelectedPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)

                val context = adapter.mContext
                // For the 60 and 45 second options, the second listener argument follows
                // firstBind, which ActivityActionFunction kind 1 clears. Every other value always
                // passes true.
                if (value.equals(context.getString(R.string._60_sec)) || value.equals(
                                context.getString(R.string._45_sec)
                        )
                ) {
                    if (adapter.firstBind) {
                        adapter.listener(adapter.selectedPosition, true)
                    } else {
                        adapter.listener(adapter.selectedPosition, false)
                    }
                } else {
                    adapter.listener(adapter.selectedPosition, true)
                }
            }
            1 -> {
                val owner = this.owner as Dialog
                val holder = this.holder as ImageListActivity
                val extra = this.extra as TextView

                // The dialog passed as owner and the activity's current dialog are both closed,
                // and the loading view is shown, before any check runs.
                owner.dismiss() // Dismiss the dialog
                holder.currentDialog?.dismiss()
                holder.binding.loadingView.visibility = View.VISIBLE

                val comment = extra.text.toString()

                // If the keyword check throws, the error is logged and the text counts as not
                // prohibited.
                val isProhibited = try {
                    Utils.containsKeyword(
                            comment, holder.prohibitedWords, false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                // The network check comes first, so an offline user sees the connection message
                // even when the text is prohibited.
                if (!Utils.isNetworkAvailable(holder)) {
                    holder.showValidationDialog(
                            holder.getString(R.string.internet_connection), true
                    )
                } else if (isProhibited) {
                    //show dialog
                    val shareVideoDialog = Dialog(holder)
                    // ColorDrawable(0) is a fully transparent colour, so only the layout's own
                    // background shows.
                    shareVideoDialog.window?.decorView?.background =
                            ColorDrawable(0)
                    shareVideoDialog.setContentView(R.layout.custom_validation_dialog)
                    shareVideoDialog.setCancelable(true)
                    // The attributes are copied from the window and centred, then written back
                    // only just before show().
                    val shareDialogAttributes = WindowManager.LayoutParams()
                    shareDialogAttributes.copyFrom(shareVideoDialog.window!!.attributes)
                    shareDialogAttributes.gravity = Gravity.CENTER
                    val txtTitle = shareVideoDialog.findViewById<TextView>(R.id.txtTitle)
                    txtTitle.text = holder.getString(R.string.prohibited)
                    val txtValidationMessage =
                            shareVideoDialog.findViewById<TextView>(R.id.txtValidationMessage)
                    txtValidationMessage.text =
                            holder.getString(R.string.txt_15_time_api_call_mes)
                    shareVideoDialog.findViewById<TextView>(R.id.txtOk).setOnClickListener(
                            DismissDialogClickListener(shareVideoDialog, 3)
                    )
                    shareVideoDialog.window?.attributes = shareDialogAttributes
                    shareVideoDialog.show()
                } else {
                    Utils.showProgressDialog(holder)

                    val selectedStyle = holder.selectedStyle
                    // The request is made only when a style is selected and its id is not null.
                    if (selectedStyle != null) {
                        val styleId = selectedStyle.id
                        if (styleId != null) {
                            // The same text goes into the generated request JSON and is also
                            // passed as a separate argument, together with the story prompt if one
                            // exists.
                            holder.viewModel.getImageForSingleScene(
                                    listOf(Utils.generateRequestForSceneToImage(
                                            extra.text.toString(),
                                            holder.aspectRatio,
                                            holder.videoAiPreferences
                                    ).jsonData),
                                    styleId.toInt(), extra.text.toString(), holder.videoImages?.storyPrompt,
                            )
                        }
                    }
                }
            }
            2 -> {
                val adapter = holder as StylesListingWithCategoryAdapter
                val category = owner as List<StyleData>?

                if (category != null) {
                    val styleCategoryAdapter =
                        adapter.adapterMap[extra as String] as StylesHorizontalListAdapter?
                    val selectedStyle = styleCategoryAdapter?.selectedStyle
                    adapter.seeAllClickListener.onSeeAllItems(
                        category,
                        selectedStyle
                    )
                }
            }
            else -> {
                val activity = owner as VideoLibraryAdapter
                val holder = this.holder as VideoLibraryAdapter.VideoLibraryHolder
                val item = extra as VideoListWithCount

                // The first tap sets clickLocked, and any taps before the unlock task runs 2000 ms
                // later are ignored.
                if (!activity.clickLocked) {
                    activity.clickLocked = true

                    val scaleDownX = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.9f)
                    val scaleDownY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.9f)

                    scaleDownX.duration = 200
                    scaleDownY.duration = 200

                    // Add animator listener to detect the end of scale down
                    scaleDownX.addListener(VideoLibraryAdapterAnimationListener(holder, activity, item, v))

                    // Start the scale down animation
                    scaleDownX.start()
                    scaleDownY.start()

                    // Prevent double click by setting a delay
                    val timer = Timer()
                    val unlockTask = VideoLibraryAdapterUnlockTask(activity)
                    // The timer is cancelled in finally, after the unlock task, so its thread
                    // stops even if the task throws.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                unlockTask.run()
                            } finally {
                                timer.cancel()
                            }
                        }
                    }, 2000)
                }

            }
        }
    }
}
