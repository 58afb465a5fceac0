/*
 * Adds the same margin to all four sides of every RecyclerView item, so neighbouring items are
 * separated by twice the margin.
 */
package com.bribetra.video.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, a margin of 8 gives 8 px at the list edges and 16 px between two adjacent
        // items.
        outRect.left = margin
        outRect.right = margin
        outRect.top = margin
        outRect.bottom = margin
    }
}
