/*
 * Handles a tap on a row of one of two adapters, chosen by kind. The position is fixed when the
 * listener is created, and it becomes the selected one. The old and new rows are redrawn, and the
 * tapped item is passed to onItemClick.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bribetra.video.adapter.AnimListAdapter
import com.bribetra.video.adapter.AnimSeekbarAdapter

class AdapterItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (adapter as AnimListAdapter).run {
                val previousPosition = selectedPosition
                selectedPosition = this@AdapterItemClickListener.position
                // Both rows are refreshed so the previous one loses its selected look; tapping the
                // row that is already selected notifies that row twice.
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                onItemClick.invoke(itemList[selectedPosition])
            }
            else -> (adapter as AnimSeekbarAdapter).run {
                val previousPosition = selectedPosition
                selectedPosition = this@AdapterItemClickListener.position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                onItemClick.invoke(itemList[selectedPosition])
            }
        }
    }
}
