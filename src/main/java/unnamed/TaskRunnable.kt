/*
 * Binds a category's style list into a view holder's horizontal RecyclerView, reusing a child
 * adapter cached per category in the parent adapter's map. With selector 5 it gets or creates that
 * adapter and loads the list into it. It then attaches the adapter, swaps the progress bar for the
 * list, and scrolls to the selected style when present. Other selectors do nothing.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.adapter.StylesListingWithCategoryAdapter
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils

class TaskRunnable(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val selector: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (selector) {
            5 -> {
                val adapter = arg1 as StylesListingWithCategoryAdapter
                val list = arg3 as List<StyleData>
                val category = arg2 as String?
                val holder = arg4 as StylesListingWithCategoryAdapter.StylesListViewHolder

                // category.toString() turns a null category into the text null, so every null
                // category shares one cached adapter.
                var horizontalAdapter = adapter.adapterMap[category.toString()]
                if (horizontalAdapter == null) {
                    horizontalAdapter = StylesHorizontalListAdapter(adapter.context, adapter.itemType)

                    // The cast requires the list to really be an ArrayList; any other List
                    // implementation throws ClassCastException.
                    horizontalAdapter.setData(list as ArrayList<StyleData>)
                    horizontalAdapter.categoryStyleSelectListener = adapter
                    horizontalAdapter.previousTypeName = category.toString()

                    val selectedStyle = adapter.selectedStyle
                    if (selectedStyle != null) {
                        horizontalAdapter.selectedStyle = selectedStyle
                    }

                    adapter.adapterMap[category.toString()] = horizontalAdapter
                } else {
                    horizontalAdapter.setData(list as ArrayList<StyleData>)
                }

                holder.binding.recyclerviewStyles.adapter = horizontalAdapter

                Utils.hide(holder.binding.progressBar)
                Utils.show(holder.binding.recyclerviewStyles)

                val selectedStyle = adapter.selectedStyle
                if (selectedStyle != null) {
                    // indexOf compares with equals, and -1 means the selected style is not in this
                    // list, so no scroll happens.
                    val position = list.indexOf(selectedStyle)
                    if (position != -1) {
                        DebugLog.log("position   $position")
                        // A layout manager that is not a LinearLayoutManager makes the cast throw;
                        // the exception is only printed and the list stays unscrolled. Otherwise
                        // the item is placed 30 pixels from the start edge.
                        try {
                            (holder.binding.recyclerviewStyles.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(position, 30)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
