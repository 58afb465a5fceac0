/*
 * Shows music categories as selectable chips in a RecyclerView. The row at selectedPosition gets
 * text_color text on the selected background, and every other row gets white text on the plain
 * background. Each row's root gets an AdapterItemClickListener2 built from the position, this
 * adapter and the item, and MusicCategoryListener is held for callers to reach from this adapter.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.MusicCategoryListData
import com.bribetra.video.databinding.ItemListMusicCategoryBinding
import com.bribetra.video.interfaces.MusicCategoryListener
import unnamed.AdapterItemClickListener2

class MusicCategoryPagingAdapter(
    private val context: Context,
    val musicCategoryListener: MusicCategoryListener
) : RecyclerView.Adapter<MusicCategoryPagingAdapter.MusicCategoryViewHolder>() {

    /**
     * Starts empty, so the list shows nothing until a caller replaces or fills it and notifies the
     * adapter.
     */
    var items = ArrayList<MusicCategoryListData>()
    /**
     * Defaults to 0, so the first category is highlighted as soon as items are present.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: MusicCategoryViewHolder,
        position: Int
    ) {
        val viewHolder = holder
        val item = items[position]

        viewHolder.binding.musicNameText.text = item.name


        // Both branches set the colour and the background, so a recycled row never keeps the other
        // state's styling.
        if (selectedPosition == position){
            viewHolder.binding.musicNameText.setTextColor(ContextCompat.getColor(context,R.color.text_color))
            viewHolder.binding.categoryLayout.background  = ContextCompat.getDrawable(context,R.drawable.round_corner_selected_music_bg)
        }else{
            viewHolder.binding.musicNameText.setTextColor(ContextCompat.getColor(context,R.color.white))
            viewHolder.binding.categoryLayout.background = ContextCompat.getDrawable(context,R.drawable.round_corner_music_bg)
        }

        // The arguments are position, adapter and item, in the reverse of the order
        // ImageListAdapter passes to the same listener type.
        viewHolder.binding.root.setOnClickListener(
            AdapterItemClickListener2(
                position,
                this,
                item
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MusicCategoryViewHolder {
        val binding = ItemListMusicCategoryBinding.inflate(LayoutInflater.from(parent.context))
        return MusicCategoryViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    class MusicCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemListMusicCategoryBinding
    }
}
