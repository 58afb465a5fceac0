/*
 * Binds a list of VideoMain entries into library rows, each showing either a frame taken from the
 * video at finalUrl or a placeholder image. A row whose folder name matches the stored
 * "DownloadVideoID" preference gets a spinner over its placeholder, and only the row at
 * selectedPosition shows the delete overlay. The context, videos and videoClickListeners fields
 * are lateinit, so all three must be assigned before the RecyclerView asks for the count or binds
 * a row. Tap, long-press and delete handlers receive this adapter, and
 * VideoLibrary2AdapterUnlockTask clears clickLocked when a timer runs it.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ItemListLibraryBinding
import com.bribetra.video.interfaces.MyVideosClickListeners
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.github.ybq.android.spinkit.style.ThreeBounce
import unnamed.ClickActionListener
import unnamed.VideoItemLongClickListener
import unnamed.ViewClickHandler

class VideoLibrary2Adapter :
    RecyclerView.Adapter<VideoLibrary2Adapter.VideoLibraryHolder>() {

    /**
     * Read by VideoLibrary2AdapterAnimationListener, which reports the tapped video through it
     * once the press animation ends.
     */
    lateinit var videoClickListeners: MyVideosClickListeners
    lateinit var context: Context
    lateinit var videos: List<Any>

    /**
     * Only the row at this position shows the delete overlay. The default of NO_POSITION means no
     * row shows it until this is changed.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Cleared by VideoLibrary2AdapterUnlockTask; this adapter only holds the flag and never reads
     * or sets it itself.
     */
    var clickLocked = false

    override fun getItemCount(): Int {
        // Reading videos before it is assigned throws, since the field is lateinit; an assigned
        // empty list gives 0.
        return if (!videos.isNullOrEmpty()) {
            videos.size
        } else {
            0
        }
    }

    class VideoLibraryHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned in onCreateViewHolder right after construction; onBindViewHolder relies on it
         * already being set.
         */
        lateinit var binding: ItemListLibraryBinding
    }

    override fun onBindViewHolder(holder: VideoLibraryHolder, position: Int) {

        // Every element must be a VideoMain; any other type throws ClassCastException here.
        val video = videos[position] as VideoMain

        val binding = holder.binding

        val utils = Utils
        // Holders are recycled, so each bind resets the card colour, spinner and count label
        // instead of keeping what the previous item left.
        binding.cardContainer.setCardBackgroundColor(Color.TRANSPARENT)
        val threeBounce = ThreeBounce()
        val color = context.resources.getColor(android.R.color.transparent, null)
        val spin = binding.spinKit
        spin.setBackgroundColor(color)
        utils.hide(binding.txtVideoCount)
        spin.setIndeterminateDrawable(threeBounce)

        val imageUrl = "${video.finalUrl}"
        if (video.finalUrl != null && video.finalUrl?.isNotEmpty()!!) {
            utils.hide(spin)
            // frame(1000) asks Glide for the frame 1000 microseconds into the video, so the
            // thumbnail comes from its first millisecond.
            Glide.with(context).load(imageUrl).apply(RequestOptions().frame(1000)).centerCrop()
                .into(binding.videoView)
        } else {
            val sharedPreferences = VideoAiPreferences(context)
            val getFolderName =
                sharedPreferences.preferences.getString("DownloadVideoID", "").toString()
            val folderName = video.folderName.toString()
            // The video that is still downloading shows a placeholder with a spinner
            if (getFolderName.equals(folderName, ignoreCase = true)) {
                utils.show(spin)
                Glide.with(context).load(R.drawable.placeholder_new)
                    .placeholder(R.drawable.placeholder_new).addListener(object :
                        RequestListener<Drawable> {
                        // Returning false from both callbacks leaves Glide to put the loaded or
                        // error drawable into the view as usual.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).into(binding.videoView)
            } else {
                utils.hide(spin)
                Glide.with(context).load(R.drawable.placeholder_new).centerCrop()
                    .into(binding.videoView)
            }
        }

        // Both branches set the overlay explicitly so a recycled holder never keeps the overlay
        // from the row it showed before.
        if (position == selectedPosition) {
            utils.show(binding.frameDeleteLayout)
        } else {
            utils.hide(binding.frameDeleteLayout)
        }

        // Each bind replaces the listeners with new ones that capture this bind's video and
        // holder, so a recycled view never acts on its old item.
        holder.itemView.setOnLongClickListener(VideoItemLongClickListener(video, this, holder, 0))
        holder.itemView.setOnClickListener(ClickActionListener(this, binding, video, holder, 2))
        binding.frameDeleteLayout.setOnClickListener(ViewClickHandler(this, video, 5))

        utils.hide(binding.imgShare)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoLibraryHolder {

        // Inflated with no parent; RecyclerView attaches the root card itself when it lays the row
        // out.
        val binding = ItemListLibraryBinding.inflate(LayoutInflater.from(parent.context))

        val viewHolder = VideoLibraryHolder(binding.rootCard)
        viewHolder.binding = binding

        return viewHolder
    }
}
