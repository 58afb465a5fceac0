/*
 * Shows paged voice entries in a RecyclerView. Each row gets a name, a remote image loaded by
 * Glide, a play/pause icon, a loading spinner and a selection highlight. Which row looks selected,
 * playing or loading depends only on three mutable fields that outside code sets. Binding reads
 * those fields, so a change appears only after the affected rows are rebound. Rows and their
 * layout binding are created in onCreateViewHolder and filled in onBindViewHolder.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribetra.video.R
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.databinding.ItemVoiceListNewBinding
import com.bribetra.video.interfaces.MusicListener
import com.bribetra.video.utils.Utils.hide
import com.bribetra.video.utils.Utils.show
import unnamed.ActivityResultHandler2
import unnamed.AdapterItemClickListener2

class VoiceListPagingAdapter(val context: Context, val musicListener: MusicListener, val onItemClick: ActivityResultHandler2) : PagingDataAdapter<VoiceListData, VoiceListPagingAdapter.VoiceCategoryViewHolder>(MusicCategoryComparator) {

    /**
     * Read only for the row at selectedPosition. Changing it does not redraw anything until that
     * row is rebound.
     */
    internal var isPlaying: Boolean = false
    /**
     * Adapter position of the highlighted row. -1 matches no position, so no row is highlighted.
     */
    var selectedPosition = -1
    var isLoading = false

    override fun onBindViewHolder(holder: VoiceCategoryViewHolder, position: Int) {

        val currentItem = getItem(position)
        // The fallback image alternates by position. Positions 0, 2 and 4 get the male
        // placeholder, and 1, 3 and 5 get the women placeholder.
        val image = if(position % 2 == 0) R.drawable.placeholder_male else R.drawable.placeholder_women

        holder.binding.apply {
            txtMusicName.text = currentItem?.name
            // For the item at position 3, the description ends in " - 3". Two rows with the same
            // name therefore still read differently.
            val contentDesc = "${currentItem?.name} - ${position}"

            txtMusicName.contentDescription = contentDesc
            Glide.with(context)
                .load(currentItem?.image_url)
                .placeholder(image)
                .error(image)
                .into(imgCategory)




            // A new listener is built on every bind with the position and item as they are at that
            // moment.
            holder.itemView.setOnClickListener(AdapterItemClickListener2(this@VoiceListPagingAdapter, position, currentItem, 4))

            // The selected row gets ic_new_play while isPlaying is true, and every other row gets
            // ic_new_pause.
            if (selectedPosition == position && isPlaying){
                icPlayPause.setImageResource(R.drawable.ic_new_play)
            }else{
                icPlayPause.setImageResource(R.drawable.ic_new_pause)
            }

            // This runs after the icon is set, so for the selected row the spinner takes the
            // icon's place while loading.
            if (selectedPosition == position && isLoading) {
                progressBarLoad.show()
                icPlayPause.hide()
            } else {
                progressBarLoad.hide()
                icPlayPause.show()
            }

            // Both branches set the foreground because holders are recycled. Without the else
            // branch, a reused view would keep another row's highlight.
            if (selectedPosition == position){
                itemImage.alpha = 1f
                itemImage.foreground = ContextCompat.getDrawable(context, R.drawable.round_corner_selected_music_list_bg)
            }else{
                itemImage.setCardBackgroundColor(Color.TRANSPARENT)
                itemImage.foreground = ContextCompat.getDrawable(context, android.R.color.transparent)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceCategoryViewHolder {
        // The binding is built on the inflated root, and onBindViewHolder reaches every view
        // through that binding.
        val binding = ItemVoiceListNewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_voice_list_new, null, false))
        val holder = VoiceCategoryViewHolder(binding.root)
        // Assigned right after construction, before the holder is returned and before any bind can
        // read it.
        holder.binding = binding
        return holder
    }

    /**
     * The PagingDataAdapter constructor receives this, and the adapter calls it when diffing
     * successive page lists.
     */
    object MusicCategoryComparator : DiffUtil.ItemCallback<VoiceListData>() {

        override fun areItemsTheSame(
            oldItem: VoiceListData,
            newItem: VoiceListData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: VoiceListData,
            newItem: VoiceListData
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class VoiceCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Reading this before onCreateViewHolder assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: ItemVoiceListNewBinding
    }

}
