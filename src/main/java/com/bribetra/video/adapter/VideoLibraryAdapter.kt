/*
 * Binds VideoListWithCount entries into library rows that show a video count, a frame from the
 * video's finalUrl or a placeholder, and a share icon only when finalUrl is set. The row whose
 * folder name matches the "DownloadVideoID" preference gets a spinner, and the row at
 * selectedPosition shows the delete overlay. Every bind also reports selection mode to
 * videoClickListeners, so that listener, context and videos must all be assigned before the list
 * is shown. Tap, long-press, delete and share handlers receive this adapter and the row's entry,
 * and the two unlock timer tasks clear clickLocked.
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
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.databinding.ItemListLibraryBinding
import com.bribetra.video.interfaces.MyVideosClickListeners
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.github.ybq.android.spinkit.style.ThreeBounce
import unnamed.MultiActionClickListener
import unnamed.VideoClickHandler
import unnamed.VideoItemLongClickListener

class VideoLibraryAdapter : RecyclerView.Adapter<VideoLibraryAdapter.VideoLibraryHolder>() {

    lateinit var videoClickListeners: MyVideosClickListeners
    lateinit var context: Context
    lateinit var videos: List<Any>

    /**
     * Starts at 0, so the first row shows the delete overlay and, with more than one item,
     * selection mode is reported as on until this changes.
     */
    var selectedPosition: Int = 0
    var clickLocked = false

    override fun getItemCount(): Int {
        return if (!videos.isNullOrEmpty()) {
            videos.size
        } else {
            0
        }
    }

    class VideoLibraryHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemListLibraryBinding
    }

    override fun onBindViewHolder(holder: VideoLibraryHolder, position: Int) {

        // Each element must be a VideoListWithCount; its videoMain supplies the URL and the folder
        // name.
        val videoListWithCount = videos[position] as VideoListWithCount

        val binding = holder.binding

        val utils = Utils
        utils.registerViews(binding.imgShare)
        binding.cardContainer.setCardBackgroundColor(Color.TRANSPARENT)
        val threeBounce = ThreeBounce()
        val color = context.resources.getColor(android.R.color.transparent, null)
        val spin = binding.spinKit
        spin.setBackgroundColor(color)
        // The count is shown as plain text, so a count of 12 displays "12".
        binding.txtVideoCount.text = "${videoListWithCount.videoCount}"
        spin.setIndeterminateDrawable(threeBounce)

        // Only a non-null, non-empty finalUrl loads a real frame; every other row falls through to
        // the placeholder branch.
        if (videoListWithCount.videoMain.finalUrl != null && videoListWithCount.videoMain.finalUrl?.isNotEmpty()!!) {
            utils.show(binding.imgShare)
            utils.hide(spin)
            val imageUrl = "${videoListWithCount.videoMain.finalUrl}"
            // frame(1000) selects the frame 1000 microseconds into the video.
            Glide.with(context).load(imageUrl).apply(RequestOptions().frame(1000)).centerCrop()
                .into(binding.videoView)
        } else {
            utils.makeInvisible(binding.imgShare)
            val sharedPreferences = VideoAiPreferences(context)
            val getFolderName =
                sharedPreferences.preferences.getString("DownloadVideoID", "").toString()
            // A null folder name becomes the text "null" here and is compared against the
            // preference as that word.
            val folderName = videoListWithCount.videoMain.folderName.toString()
            // The video that is still downloading shows a placeholder with a spinner
            if (getFolderName.equals(folderName, ignoreCase = true)) {
                utils.show(spin)
                Glide.with(context).load(R.drawable.placeholder_new).centerCrop()
                    .placeholder(R.drawable.placeholder_new).addListener(object :
                        RequestListener<Drawable> {
                        // Returning false from both callbacks lets Glide set the result into the
                        // view as it normally would.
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

        // Selection mode is reported on every bind, and every row reports the same state: whether
        // some row is selected. For example, with 3 items and selectedPosition 0, binding rows 0, 1
        // and 2 reports true, true, true. With a single item, true is never sent.
        if (position == selectedPosition) {
            utils.show(binding.frameDeleteLayout)
            if (videos.size > 1) {
                videoClickListeners.onSelectionModeChanged(true)
            }
        } else {
            // Hiding explicitly matters because holders are recycled and may still show the
            // overlay from a previously selected row.
            utils.hide(binding.frameDeleteLayout)
            // For example, with 3 items and selectedPosition 5 the range check fails, so false is
            // sent.
            videoClickListeners.onSelectionModeChanged(selectedPosition in videos.indices && videos.size > 1)
        }
        // Handlers are replaced on every bind and capture this row's entry and holder.
        holder.itemView.setOnLongClickListener(VideoItemLongClickListener(videoListWithCount, this, holder, 1))
        holder.itemView.setOnClickListener(MultiActionClickListener(this,3, holder, videoListWithCount))
        binding.frameDeleteLayout.setOnClickListener(VideoClickHandler(this, videoListWithCount,0))
        binding.imgShare.setOnClickListener(VideoClickHandler(this, videoListWithCount,1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoLibraryHolder {

        // Inflated with no parent; RecyclerView attaches the root card when it lays the row out.
        val binding = ItemListLibraryBinding.inflate(LayoutInflater.from(parent.context))

        val viewHolder = VideoLibraryHolder(binding.rootCard)
        viewHolder.binding = binding

        return viewHolder
    }
}
