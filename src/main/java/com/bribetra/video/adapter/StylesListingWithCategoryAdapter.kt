package com.bribetra.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.databinding.ItemMainStyleListBinding
import com.bribetra.video.interfaces.CategoryStyleSelectInterface
import com.bribetra.video.interfaces.SeeAllClickInterface
import com.bribetra.video.utils.Utils
import unnamed.MultiActionClickListener
import unnamed.TaskRunnable

/**
 * Adapter: StylesListingWithCategoryAdapter
 * This adapter displays styles grouped by categories in a horizontal and vertical scrolling layout.
 * It extends RecyclerView.Adapter and implements CategoryStyleSelectInterface to handle style selection.
 */
class StylesListingWithCategoryAdapter(
    val context: Context,
    val seeAllClickListener: SeeAllClickInterface
) : RecyclerView.Adapter<StylesListingWithCategoryAdapter.StylesListViewHolder>(),
    CategoryStyleSelectInterface {

    var selectedStyle: StyleData? = null // Currently selected style
    var selectedCategoryName: String = "" // Name of the selected category
    var categoryMap: Map<String, List<StyleData>> = emptyMap() // Map of category names to their styles
    /**
     * Keyed by category name. onStyleSelected uses it to clear the highlight in the previously
     * selected category's row.
     */
    val adapterMap = HashMap<String, StylesHorizontalListAdapter>() // Map of category names to their respective horizontal adapters
    val itemType = "CategoryList"
    var onDataLoaded: (() -> Unit)? = null // Callback invoked when the last category is bound

    // Set the selected style and update selected category name
    fun updateSelectedStyle(styleData: StyleData?) {
        selectedStyle = styleData

        // Get the category name of the selected style
        styleData?.let {
            // Takes the first category only. With no categories, toString() on null stores the
            // text "null", which is not blank.
            selectedCategoryName = it.styleCategories?.getOrNull(0)?.name.toString()
        }
    }

    /**
     * Handles the click event on a style item.
     * Resets the selection of the previously selected category and notifies the listener.
     */
    override fun onStyleSelected(
        categoryName: String,
        styleData: StyleData,
        isSeeAllClick: Boolean,
        clickedPosition: Int?
    ) {
        // Manage state for the selected category and style
        if (selectedCategoryName.isBlank()) {
            // The first selection only records the category, since nothing is highlighted
            // elsewhere yet.
            selectedCategoryName = categoryName
        } else if (!selectedCategoryName.equals(categoryName, ignoreCase = true)) {
            // If a different category is clicked, reset the current category's selection
            adapterMap[selectedCategoryName]?.let {
                // Notify with the old position before clearing it. The rebind runs later and sees
                // selectedPosition -1 and a null selectedStyle, so the row draws unselected.
                it.notifyItemChanged(it.selectedPosition)
                it.selectedPosition = -1
                it.selectedStyle = null
            }
            selectedCategoryName = categoryName
        }

        // Unless this is a "See All" click, invoke the click listener
        if (!isSeeAllClick) {
            // See All clicks skip this. Other selections forward the style and category to the
            // same listener.
            seeAllClickListener.onSeeAllClick(styleData, categoryName)
        }
    }

    class StylesListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ItemMainStyleListBinding
    }

    // Return the number of categories in categoryMap
    override fun getItemCount(): Int {
        return if (categoryMap.isEmpty()) {
            0
        } else {
            categoryMap.size
        }
    }

    /**
     * Row position maps to categoryMap's iteration order, so that order fixes the on-screen order
     * of categories.
     */
    override fun onBindViewHolder(holder: StylesListViewHolder, position: Int) {

        // Trigger the onDataLoaded callback if this is the last item
        if (position == categoryMap.size - 1) {
            // Fires on every bind of the last row, so scrolling back to it invokes the callback
            // again.
            onDataLoaded?.invoke()
        }

        // Get the list of styles for the current category and the category name
        val (categoryName, styleList) = categoryMap.entries.elementAt(position)
        val binding = holder.binding

        // Update UI based on whether the style list is empty
        if (!styleList.isNullOrEmpty()) {
            Utils.show(binding.relativeLayout)
            Utils.show(binding.recyclerviewStyles)
        } else {
            Utils.hide(binding.relativeLayout)
            Utils.hide(binding.recyclerviewStyles)
        }

        // Set the category name and background color
        binding.txtCategoryName.text = categoryName?.trim()
        binding.container.setBackgroundColor(context.getColor(R.color.app_background))

        // Setup the "See All" button click listener
        binding.txtSeeAll.setOnClickListener(MultiActionClickListener(styleList, 2, this, categoryName))

        // Setup RecyclerView layout manager to display items horizontally
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = binding.recyclerviewStyles
        // A fresh horizontal layout manager is attached on each bind, replacing the one from the
        // recycled holder.
        recyclerView.layoutManager = layoutManager

        // Show progress bar and hide the RecyclerView initially
        Utils.show(binding.progressBar)
        // The row shows only the progress bar until the delayed task runs 200 ms later.
        Utils.hide(recyclerView)
        // Finish binding the row after a short delay
        recyclerView.postDelayed(TaskRunnable(this, categoryName, styleList, holder, 5), 200)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StylesListViewHolder {
        // Inflate the layout for the item view and return the ViewHolder
        val binding = ItemMainStyleListBinding.inflate(LayoutInflater.from(parent.context))
        return StylesListViewHolder(binding.root).apply {
            this.binding = binding
        }
    }
}
