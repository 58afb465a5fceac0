/*
 * Binds effect items into overlay cards, highlighting the row at selectedPosition and treating
 * position 0 as a fixed "none" entry. RecyclerView calls onCreateViewHolder to inflate the view
 * and attach its binding, then calls onBindViewHolder for each position. Clicks go through
 * AdapterItemClickListener with this adapter, the bound position and code 0. Changing
 * selectedPosition or locked does not rebind any rows by itself, so the adapter must be notified
 * afterwards.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribetra.video.R
import com.bribetra.video.databinding.ItemOverlayViewBinding
import com.bribetra.video.utils.Utils
import com.example.example.EffectItems
import unnamed.AdapterItemClickListener
import unnamed.EffectEditCallback

class AnimListAdapter(
    val itemList: ArrayList<EffectItems>,
    val context: Context,
    val onItemClick: EffectEditCallback,
) :
    RecyclerView.Adapter<AnimListAdapter.MyViewHolder>() {


    var selectedPosition = 0
    var locked = false

    /**
     * Holder class for the item's ItemOverlayViewBinding
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemOverlayViewBinding
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemOverlayViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = MyViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // itemList[0] is read even though position 0 ignores it, so the list needs an entry at
        // index 0 for the "none" card.
        val currentItem = itemList[position]
        val selectId = this.selectedPosition
        val binding = holder.binding
        if (position == selectId) {
            binding.imgCardView.foreground = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.rounded_corner_style_selection_bg, null
            )
        } else {
            binding.imgCardView.foreground = null
            binding.imgCardView.setCardBackgroundColor(
                context.resources.getColor(
                    R.color.app_background,
                    null
                )
            )
        }
        // Position 0 always shows the local none image and never touches the lock icon. From
        // position 1 on, the lock is visible exactly when locked is true.
        if (position == 0) {
            binding.txtAnimName.text = "none"
            Glide.with(context).load(R.drawable.img_none).placeholder(R.drawable.placeholder_new)
                .into(binding.imgAnimImage)
        } else {
            binding.txtAnimName.text = currentItem.name
            Glide.with(context).load(currentItem.avatarUrl).placeholder(R.drawable.placeholder_new)
                .into(binding.imgAnimImage)
            Utils.show(binding.imgLock)
            if (locked)
                Utils.show(binding.imgLock)
            else
                Utils.hide(binding.imgLock)
        }

        // The position is captured at bind time, so after inserts or removals the listener reports
        // an old index until the row is rebound.
        binding.root.setOnClickListener(
            AdapterItemClickListener(
                this,
                position,
                0
            )
        )

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
