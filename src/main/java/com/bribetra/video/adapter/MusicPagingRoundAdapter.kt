/*
 * Displays a paged list of music items as round, circle-cropped tiles and reflects which tile is
 * selected, loading or playing. On each bind the row reads the shared state fields
 * selectedPosition, isLoading, isPlaying and autoPlayPending, so changing them only shows once the
 * affected rows are bound again. Taps go to a MusicItemClickListener that receives the adapter,
 * the holder, the position, the binding and the item. A selected row that is not playing can start
 * playback itself through musicListener when autoPlayPending is set. Paging diffs use the
 * comparator at the bottom.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bribetra.video.R
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.databinding.ItemListSelectMusicRoundBinding
import com.bribetra.video.interfaces.MusicListener
import com.bribetra.video.interfaces.SelectMusicClickInterface
import com.bribetra.video.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClearAnimationRunnable
import unnamed.DispatchRunnable
import unnamed.MusicActivityCallback
import unnamed.MusicItemClickListener

class MusicPagingRoundAdapter(val context: Context, val musicListener: MusicListener, val selectMusicClickInterface: SelectMusicClickInterface, val clickHandler: MusicActivityCallback) :
    PagingDataAdapter<MusicListData, MusicPagingRoundAdapter.MusicCategoryViewHolder>(MusicCategoryComparator) {

    /**
     * Adapter position of the selected tile; -1 means no tile matches, so every row shows the idle
     * icon.
     */
    var selectedPosition = -1
    var isFirstLoad = true
    var lastClickTime = 0L

    /**
     * A single animation instance loaded once and shared by every row rather than one per holder.
     */
    val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
    var isPlaying = false
    var isLoading = false

    /**
     * One-shot flag: the first bind of the selected, non-playing, non-default row consumes it and
     * calls onMusicSelected.
     */
    var autoPlayPending = false
    /** Taps are ignored while this is false. */
    var isEnabled = true

    /**
     * getItem can return null for a placeholder, so data is handled as nullable all through this
     * method.
     */
    override fun onBindViewHolder(holder: MusicCategoryViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding!!.txtMusicName.text = data?.name
        // Default items are still bound but hidden with GONE, so they take up no space in the
        // list.
        if(data != null && data.isDefault){
            holder.itemView.visibility = View.GONE
        }else{
            holder.itemView.visibility = View.VISIBLE
        }

        Glide.with(context)
            .load(data?.image_url)
            .placeholder(R.drawable.round_place_holder)
            .error(R.drawable.round_place_holder)
            .transform(CircleCrop())
            .into(holder.binding!!.ivMusic)

        // A new listener is attached on every bind, so the captured position and data always match
        // this row.
        holder.itemView.setOnClickListener(MusicItemClickListener(this,holder,position,holder.binding!!,data))

        // Example: selectedPosition=3 and isLoading=true gives row 3 a progress bar instead of the
        // icon, while every other row shows the icon.
        if (selectedPosition == position && isLoading) {
            Utils.show(holder.binding!!.progressBarLoad)
            Utils.hide(holder.binding!!.icPlayPause)
        } else {
            Utils.hide(holder.binding!!.progressBarLoad)
            Utils.show(holder.binding!!.icPlayPause)
        }

        // Only the selected row while playing gets ic_broder_play; all other rows are reset to
        // ic_broder_pause.
        if (selectedPosition == position && isPlaying) {

            holder.binding!!.icPlayPause.setImageResource(R.drawable.ic_broder_play)

            // The work is relaunched onto the main thread, so it runs after this bind returns
            // rather than inside it.
            GlobalScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main){

                    Utils.hide(holder.binding!!.progressBarLoad)
                    Utils.show(holder.binding!!.icPlayPause)

                    holder.binding!!.ivMusic.post(ClearAnimationRunnable(holder.binding!!, 0))
                    holder.binding!!.ivMusic.post(DispatchRunnable(holder.binding!!,this@MusicPagingRoundAdapter, 18))

                }
            }
        } else {
            holder.binding!!.ivMusic.post(ClearAnimationRunnable(holder.binding!!, 1))

            holder.binding!!.icPlayPause.setImageResource(R.drawable.ic_broder_pause)
        }

        // Selected but not playing covers both the paused state and a pending autoplay.
        if (selectedPosition == position && !isPlaying) {

            holder.binding!!.ivMusic.post(ClearAnimationRunnable(holder.binding!!, 2))


            rotateAnimation.fillAfter = true

            GlobalScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main){
                    // The flag is cleared before the listener call, so rebinding this row cannot
                    // trigger onMusicSelected twice.
                    if(data != null && !data.isDefault && autoPlayPending){
                        autoPlayPending = false
                        Utils.show(holder.binding!!.progressBarLoad)
                        Utils.hide(holder.binding!!.icPlayPause)
                        musicListener.onMusicSelected(data)
                    }else{
                        holder.binding!!.ivMusic.post(ClearAnimationRunnable(holder.binding!!, 6))
                    }
                }
            }


        } else {
            holder.binding!!.ivMusic.post(ClearAnimationRunnable(holder.binding!!, 7))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicCategoryViewHolder {
        // Inflating with a null parent means the root's layout_width and layout_height attributes
        // are not applied as layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_select_music_round, null, false)
        val binding = ItemListSelectMusicRoundBinding.bind(view)
        return MusicCategoryViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    class MusicCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemListSelectMusicRoundBinding? = null
    }

    /**
     * Items are treated as the same tile when their ids match, and a matching id with differing
     * content is redrawn in place.
     */
    object MusicCategoryComparator : DiffUtil.ItemCallback<MusicListData>() {
        override fun areItemsTheSame(oldItem: MusicListData, newItem: MusicListData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MusicListData, newItem: MusicListData): Boolean {
            // This relies on MusicListData's equals to decide whether the row needs rebinding.
            return oldItem == newItem
        }
    }
}
