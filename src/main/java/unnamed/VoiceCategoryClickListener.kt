/*
 * Handles a tap on a voice category row. It reports the constructor's pos and the category id to
 * onItemClick, then moves the selection to the holder's current position and notifies both the old
 * and new rows, so tapping the already-selected row notifies it twice.
 */
package unnamed

import android.view.View
import com.bribetra.video.adapter.VoiceCategoryPagingAdapter
import com.bribetra.video.database.models.responseModels.VoiceCategoryData

class VoiceCategoryClickListener(
    private val adapter: VoiceCategoryPagingAdapter,
    private val pos: Int,
    private val musicCategory: VoiceCategoryData,
    private val holder: VoiceCategoryPagingAdapter.VoiceCategoryViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick.invoke(pos, musicCategory.id)

        val prev = adapter.selectedPosition
        adapter.selectedPosition = holder.absoluteAdapterPosition
        adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }
}
