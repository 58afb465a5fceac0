/*
 * Loads each VideoImages entry's image into a grid cell through Glide as an ARGB_8888 bitmap and
 * marks the cell at selectedPosition with a selected foreground. Each view holder keeps the
 * CustomTarget of its current load, so a rebind cancels the earlier request before starting a new
 * one. Clicks are handed to AdapterItemClickListener2 with the item, this adapter and the
 * position.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.databinding.ItemListImagesBinding
import unnamed.ActivityResultHandler2
import unnamed.AdapterItemClickListener2

class ImageListAdapter(
    var images : ArrayList<VideoImages>?,
    private val context: Context,
    val listener : ActivityResultHandler2
) : RecyclerView.Adapter<ImageListAdapter.SelectImageViewHolder>() {
    /**
     * -1 means no cell is selected, so every cell gets the gray unselected foreground.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        // images must be non-null before the list is attached, because a null list makes this
        // throw.
        return images!!.size
    }

    override fun onBindViewHolder(
        holder: SelectImageViewHolder,
        position: Int
    ) {
        val viewHolder = holder
        val item = images?.get(position)

        // Clearing the target left by the previous bind stops a slow earlier load from drawing its
        // bitmap into a recycled cell that now shows another position.
        Glide.with(context).clear(viewHolder.target)
        // Glide returns the target passed to into, so the holder keeps it for the next clear.
        viewHolder.target = Glide.with(context).asBitmap().load(item?.image)
            .placeholder(R.drawable.iv_place_holder_new)
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    viewHolder.binding.img.setImageDrawable(placeholder)
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewHolder.binding.img.setImageBitmap(resource)
                }
                // On clear the image view drops the last bitmap and shows the placeholder.
                override fun onLoadCleared(placeholder: Drawable?) {
                    viewHolder.binding.img.setImageDrawable(placeholder)
                }
            })

        // Only the selected cell gets the selected drawable; every other cell is reset to the gray
        // one, so recycled cells never keep a stale highlight.
        if (selectedPosition == position){
            if (position != -1) {
                viewHolder.binding.imageCard.foreground = ContextCompat.getDrawable(context, R.drawable.round_corner_selected_voice_bg)
            }
        }else{
            viewHolder.binding.imageCard.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_corner_unselect_gray_bg)
        }

        viewHolder.binding.root.setOnClickListener(AdapterItemClickListener2(item,this,position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectImageViewHolder {
        val binding = ItemListImagesBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return SelectImageViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    class SelectImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemListImagesBinding
        /**
         * Null until the first bind.
         */
        var target: CustomTarget<Bitmap>? = null
    }
}
