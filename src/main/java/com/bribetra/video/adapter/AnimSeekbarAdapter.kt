/*
 * Shows video images as selectable cards, drawing a selection foreground on the card at
 * selectedPosition and a transparent background on the others. Each bind logs the item's
 * imageEffect, loads its image with Glide and wires a click through AdapterItemClickListener with
 * this adapter, the position and code 1. itemList can be replaced, but a new list or a changed
 * selectedPosition appears only after the adapter is notified.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.databinding.ItemAnimSeekbarBinding
import unnamed.AdapterItemClickListener
import unnamed.EffectEditCallback
import unnamed.StringUtils

class AnimSeekbarAdapter(
    var itemList: ArrayList<VideoImages>,
    val context: Context,
    val onItemClick: EffectEditCallback
) : RecyclerView.Adapter<AnimSeekbarAdapter.MyViewHolder>() {

    /**
     * Index of the highlighted card. It starts at 0, so the first image is selected, and a value
     * outside 0 to size-1 highlights nothing.
     */
    var selectedPosition = 0

    /**
     * Holder class for the item's ItemAnimSeekbarBinding
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemAnimSeekbarBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemAnimSeekbarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = MyViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = itemList[position]
        StringUtils.debugLog("Adapter Image Effect name :- ", currentItem.imageEffect)
        val selectId = this.selectedPosition
        val binding = holder.binding

        // Both branches set the foreground, so a recycled card never keeps the highlight from an
        // earlier row.
        if (position == selectId) {
            binding.seekbarCard.foreground = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.bg_effect_selected_image, null
            )
        } else {
            binding.seekbarCard.foreground = null
            binding.seekbarCard.setCardBackgroundColor(Color.TRANSPARENT)
        }
        binding.root.setOnClickListener(
            AdapterItemClickListener(
                this,
                position,
                1
            )
        )

        Glide.with(context).load(currentItem.image).into(binding.seekbarImage)

    }

}
