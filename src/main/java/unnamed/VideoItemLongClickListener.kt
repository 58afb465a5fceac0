/*
 * Handles a long press by marking a video row as the selected one in one of two library adapters.
 * Kind 0 uses VideoLibrary2Adapter with a VideoMain item, and any other kind uses
 * VideoLibraryAdapter with a VideoListWithCount. Both branches always return true, so the long
 * press is consumed even when nothing changes.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.adapter.VideoLibrary2Adapter
import com.bribetra.video.adapter.VideoLibraryAdapter
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain

class VideoItemLongClickListener(val item: Any, val adapter: RecyclerView.Adapter<*>, val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return when (kind) {
            0 -> {
                val item = this.item as VideoMain
                val adapter = this.adapter as VideoLibrary2Adapter
                val holder = this.holder as VideoLibrary2Adapter.VideoLibraryHolder
                val finalUrl = item.finalUrl

                // The selection moves only when finalUrl is non-null and not empty. A null or
                // empty URL leaves the current selection in place.
                if ((finalUrl?.length ?: 0) > 0) {
                    val previousSelectedPosition = adapter.selectedPosition
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                    adapter.notifyItemChanged(previousSelectedPosition) // Redraw the previously selected
                    adapter.notifyItemChanged(adapter.selectedPosition) // Redraw the newly selected
                }

                true
            }

            else -> {
                val item = this.item as VideoListWithCount
                val adapter = this.adapter as VideoLibraryAdapter
                val holder = this.holder as VideoLibraryAdapter.VideoLibraryHolder
                val finalUrl = item.videoMain.finalUrl

                // Same rule as kind 0, but the URL is read through item.videoMain.
                if ((finalUrl?.length ?: 0) > 0) {
                    val previousSelectedPosition = adapter.selectedPosition
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                    adapter.notifyItemChanged(previousSelectedPosition) // Redraw the previously selected
                    adapter.notifyItemChanged(adapter.selectedPosition) // Redraw the newly selected
                }

                true
            }
        }
    }

}
