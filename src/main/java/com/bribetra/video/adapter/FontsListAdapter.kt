/*
 * Lists font entries by name and marks the row at selectedPosition with a rounded blue foreground.
 * getSelectedItem lets callers read the current choice, with a negative selectedPosition meaning
 * none. Each row's container gets a ViewClickHandler built from this adapter, the holder and the
 * value 1, so selection changes flow through that handler and the public selectedPosition.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.FontsListClass
import com.bribetra.video.databinding.ItemFontsListBinding
import unnamed.ViewClickHandler

class FontsListAdapter(
    private val context: Context,
    var selectedPosition: Int,
    val items: ArrayList<FontsListClass>
) :
    RecyclerView.Adapter<FontsListAdapter.FontsVH>() {


    /**
     * Returns null for any negative selectedPosition; a non-negative value must be below
     * items.size, or the list lookup throws.
     */
    fun getSelectedItem() : FontsListClass? {
        return if(selectedPosition > -1) {
            items[selectedPosition]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FontsVH, position: Int) {
        val viewHolder = holder
        val fontsData = items[position]
        viewHolder.binding.fontNameText.text = fontsData.fontName
        // Every row loads the same asset font, so each name is drawn in one typeface rather than
        // its own; the asset is read again on every bind.
        val tf = Typeface.createFromAsset(context.assets, "arial_rounded_mt_bold.ttf")
        viewHolder.binding.fontNameText.typeface = tf

        if (selectedPosition == position) {
            // Selection is drawn as a foreground overlay, so clearing it to null on other rows is
            // needed because recycled views keep the old foreground.
            viewHolder.binding.fontNameText.foreground =ContextCompat.getDrawable(context, R.drawable.round_corner_blue_bg)
        } else {
            viewHolder.binding.fontNameText.foreground = null
        }

        viewHolder.binding.fontContainer.setOnClickListener(ViewClickHandler(this, viewHolder, 1))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FontsVH {
        val binding = ItemFontsListBinding.inflate(LayoutInflater.from(parent.context))
        return FontsVH(binding.root).apply {
            this.binding = binding
        }
    }

    class FontsVH(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemFontsListBinding
    }
}
