/*
 * Shows a paged list of music tracks in a RecyclerView, with one selectable row that can show
 * playback, loading and progress state. PagingDataAdapter supplies the items, and
 * MusicCategoryComparator decides how list updates are diffed. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills it from the item plus the adapter's mutable state fields.
 * Those fields are read only during binding, so a change shows on screen only after the affected
 * row is bound again.
 */
package com.bribetra.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bribetra.video.R
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.databinding.ItemListSelectMusicBinding
import com.bribetra.video.interfaces.MusicListener
import com.bribetra.video.interfaces.SelectMusicClickInterface
import com.bribetra.video.utils.Utils

import unnamed.AdapterItemClickListener2
import unnamed.MusicActivityCallback
import unnamed.PromptTouchListener

class MusicPagingAdapter(
    val musicListener: MusicListener,
    val selectMusicClickInterface: SelectMusicClickInterface,
    onItemClick: MusicActivityCallback
) :
    PagingDataAdapter<MusicListData, MusicPagingAdapter.MusicCategoryViewHolder>(
        MusicCategoryComparator
    ) {
    /**
     * Kept as a function value so it can be stored and invoked with any argument.
     */
    val onItemClick: (Any?) -> Unit = onItemClick
    /**
     * -1 matches no adapter position, so no row is selected at first.
     */
    var selectedPosition = -1
    var isLoading = false
    var isPlaying = false
    /**
     * Playback values are applied to the sound wave bar only on the selected, non-default row.
     */
    var progress = 1
    var secondaryProgress = 0

    override fun onBindViewHolder(holder: MusicCategoryViewHolder, position: Int) {
        val categoryItem = getItem(position)
        // "mm:ss" text, or none when the item is not loaded yet
        val duration =
            categoryItem?.let {
                // The whole seconds are split into minutes and seconds, so a duration of 125 gives
                // "02:05".
                String.format("%02d", it.duration / 60) + ":" + String.format(
                    "%02d",
                    it.duration % 60
                )
            }

        val contentDesc = categoryItem?.name + " - " + position
        holder.binding.txtMusicName.contentDescription = contentDesc
        holder.binding.clVoiceStatus.contentDescription = "$position - Voice"
        holder.binding.gifSoundWave.contentDescription = "$position - SoundWave"

        holder.binding.txtMusicName.text = categoryItem?.name
        holder.binding.txtDuration.text = duration
        // A default entry shows the close control and hides the duration, while other entries do
        // the reverse.
        if (categoryItem?.isDefault == true) {
            holder.binding.gifSoundWave.visibility = View.GONE
            Utils.makeInvisible(holder.binding.clVoiceStatus)
            Utils.show(holder.binding.clCloseIc)
            Utils.hide(holder.binding.txtDuration)

        } else {
            Utils.hide(holder.binding.clCloseIc)
            holder.binding.clVoiceStatus.visibility = View.VISIBLE
            Utils.show(holder.binding.txtDuration)
        }


        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.color.dark_blue)
            if (categoryItem != null && !categoryItem.isDefault) {
                holder.binding.gifSoundWave.max = categoryItem.duration
                holder.binding.gifSoundWave.progress = progress
                holder.binding.gifSoundWave.secondaryProgress = secondaryProgress
            }

        } else {
            holder.itemView.setBackgroundResource(R.color.app_background)
        }


        // This block runs after the default-item branch, so it has the last word on gifSoundWave
        // visibility for every row.
        if (selectedPosition == position && isPlaying) {
            holder.binding.gifSoundWave.visibility = View.VISIBLE
            holder.binding.imgVoicePlay.setImageResource(R.drawable.ic_new_play)
        } else {
            holder.binding.gifSoundWave.visibility = View.GONE
            holder.binding.imgVoicePlay.setImageResource(R.drawable.ic_new_pause_grey)
        }
        // While the selected row is loading, the progress bar replaces the play icon.
        if (selectedPosition == position && isLoading) {
            Utils.show(holder.binding.progressBarLoad)
            Utils.hide(holder.binding.imgVoicePlay)
        } else {
            Utils.hide(holder.binding.progressBarLoad)
            Utils.show(holder.binding.imgVoicePlay)
        }

        // Listeners are rebuilt on every bind with the current position and item, so a recycled
        // holder never keeps a stale row.
        holder.binding.gifSoundWave.setOnTouchListener(PromptTouchListener(1))
        holder.binding.root.setOnClickListener(
            AdapterItemClickListener2(
                this,
                position,
                categoryItem,
                2
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicCategoryViewHolder {
        val itemView =
            ItemListSelectMusicBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return MusicCategoryViewHolder(itemView.root).apply {
            binding = itemView
        }
    }

    class MusicCategoryViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        /**
         * Set in onCreateViewHolder right after construction, so any binding access before that
         * throws.
         */
        lateinit var binding: ItemListSelectMusicBinding
    }

    object MusicCategoryComparator : DiffUtil.ItemCallback<MusicListData>() {
        override fun areItemsTheSame(oldItem: MusicListData, newItem: MusicListData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MusicListData, newItem: MusicListData): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
