/*
 * Click listener that moves the selected row in a color or font list adapter, clears the library
 * adapter's selection and closes a dialog, reports a chosen style to the slider's listener, or
 * asks the video library adapter's listener to delete a video.
 */
package unnamed

import android.app.Dialog
import android.view.View

import com.bribetra.video.adapter.ColorListAdapter
import com.bribetra.video.adapter.FontsListAdapter
import com.bribetra.video.adapter.StylesSlider
import com.bribetra.video.adapter.VideoLibrary2Adapter
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.Library2Activity

/**
 * owner and argument are cast according to caseIndex. Any value other than 0, 1, 2 and 4 takes the
 * video-delete branch.
 */
class ViewClickHandler(val owner: Any, val argument: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (caseIndex) {
            0 -> {
                val adapter = owner as ColorListAdapter
                val dialogViewHolder =  argument as ColorListAdapter.DialogViewHolder

                adapter.apply {
                    // Both the old and the new position are notified, so the old row redraws
                    // without its highlight and the new one with it. Clicking the already selected
                    // row notifies that row twice.
                    val prev = selectedPosition
                    selectedPosition = dialogViewHolder.absoluteAdapterPosition
                    notifyItemChanged(prev)
                    notifyItemChanged(selectedPosition)
                }
            }
            1 -> {
                val adapter = owner as FontsListAdapter
                val viewHolder = argument  as FontsListAdapter.FontsVH
                adapter.apply {
                    val prev = selectedPosition
                    selectedPosition = viewHolder.absoluteAdapterPosition
                    notifyItemChanged(prev)
                    notifyItemChanged(selectedPosition)
                }
            }
            2 -> {
                val activity = owner as Library2Activity
                val dialog = argument as Dialog
                activity.adapter.apply {
                    Utils.dismissProgressDialog()
                    // Setting -1 leaves no row selected, and notifyDataSetChanged redraws every
                    // row, not only the one that was selected.
                    selectedPosition = -1
                    notifyDataSetChanged()
                    dialog.dismiss()
                }
            }
            4 -> {
                val styleDataClass = argument as StyleData
                val slider = owner as StylesSlider
                slider.onPause()
                // The category name comes from styleCategories[0], so a StyleData with no
                // categories throws before the listener is called, after the slider is already
                // paused.
                slider.listener.onStyleSelected(
                    styleDataClass.styleCategories[0].name.toString(), styleDataClass, false, null
                )
            }
            else -> {
                val videoLibraryAdapter = owner as VideoLibrary2Adapter
                val videoMain = argument as VideoMain
                // The video is wrapped with a second argument of 0, and this handler does not
                // change the adapter's rows itself.
                videoLibraryAdapter.videoClickListeners.onVideoDelete(
                    VideoListWithCount(videoMain, 0)
                )
            }
        }

    }
}
