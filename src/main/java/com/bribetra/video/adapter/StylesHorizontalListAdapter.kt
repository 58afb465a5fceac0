/*
 * Binds one horizontal row of style cards, each a still image with an optional looping animation
 * video laid over it. onBindViewHolder first sizes and styles the image, video and label views by
 * typeOfItem ("Home", "CategoryList" or any other value) and loads the image with Glide or
 * Picasso. It then builds a new ExoPlayer for that card and uses selectedStyle and
 * selectedPosition to decide whether the card is highlighted and plays or is shown unselected. The
 * fields currentPlayer and playerList keep the highlighted card's player across binds, and setData
 * swaps in a new list and redraws every row.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.databinding.ItemHorizontalListStylesBinding
import com.bribetra.video.interfaces.CategoryStyleSelectInterface
import com.bribetra.video.utils.Utils
import com.squareup.picasso.Picasso
import unnamed.ClickActionListener

/**
 * typeOfItem is matched by exact string equality, so any value other than "Home" or "CategoryList"
 * falls to the full-width layout.
 */
class StylesHorizontalListAdapter(val context: Context, val typeOfItem: String) :
    RecyclerView.Adapter<StylesHorizontalListAdapter.StylesHorizontalItemHolder>() {
    /**
     * setData assigns the caller's list itself, so later changes the caller makes to that list
     * show up here after the next notify.
     */
    var styleList: ArrayList<StyleData> = ArrayList()
    var previousTypeName: String? = ""

    /**
     * -1 means no card is highlighted by position; the first matching bind sets it, and it is
     * cleared from outside by writing -1 back.
     */
    var selectedPosition: Int = -1
    /**
     * Overwritten on every bind, so it only ever refers to the player of the card bound most
     * recently.
     */
    var exoPlayer: ExoPlayer? = null
    /**
     * Player of the highlighted card; a later highlighted bind may release it before taking the
     * new card's player.
     */
    var currentPlayer: ExoPlayer? = null

    /**
     * Filled only for "CategoryList" binds, and nothing in this class removes entries.
     */
    val playerList = ArrayList<ExoPlayer>()
    var categoryStyleSelectListener: CategoryStyleSelectInterface? = null
    /**
     * Compared by id, so a different StyleData object with the same id still highlights its card.
     */
    var selectedStyle: StyleData? = null

    public fun setData(list: ArrayList<StyleData>) {
        styleList = list
        notifyDataSetChanged()
    }

    class StylesHorizontalItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ItemHorizontalListStylesBinding
    }

    override fun getItemCount(): Int {
        return if (styleList.size == 0) {
            0
        } else {
            styleList.size
        }
    }

    override fun onBindViewHolder(holder: StylesHorizontalItemHolder, position: Int) {
        val styleData = styleList[position]
        val binding = holder.binding
        // Sizes per type: Home 120x130 sdp, CategoryList 125x160 sdp, otherwise full width by 135
        // sdp; image and video views always get the same size so the video covers the image
        // exactly.
        if (typeOfItem == "Home") {
            Glide.with(context)//Initialise Glide
                .load(styleData.imageUrl)//Load URL
                .fitCenter()
                .placeholder(R.drawable.placeholder_new)//Placeholder
                .into(binding.imgCategory)
            binding.imgCategory.layoutParams = ViewGroup.LayoutParams(
                context.resources.getDimension(R.dimen._120sdp)
                    .toInt(), context.resources.getDimension(R.dimen._130sdp).toInt()
            )
            binding.exoPlayerView.layoutParams = ViewGroup.LayoutParams(
                context.resources.getDimension(R.dimen._120sdp)
                    .toInt(), context.resources.getDimension(R.dimen._130sdp).toInt()
            )

            Utils.show(binding.txtCategoryName)

            binding.txtCategoryName.gravity = Gravity.CENTER;
            binding.txtCategoryName.textAlignment = View.TEXT_ALIGNMENT_CENTER;
            binding.txtCategoryName.text = styleData.name.toString()
        } else if (typeOfItem == "CategoryList") {
            Glide.with(context)//Initialise Glide
                .load(styleData.imageUrl)//Load URL
                .fitCenter()
                .placeholder(R.drawable.placeholder_new)//Placeholder
                .into(binding.imgCategory)
            Utils.show(binding.txtCategoryName)
            binding.imgCategory.layoutParams = ViewGroup.LayoutParams(
                context.resources.getDimension(R.dimen._125sdp)
                    .toInt(), context.resources.getDimension(R.dimen._160sdp).toInt()
            )
            binding.exoPlayerView.layoutParams = ViewGroup.LayoutParams(
                context.resources.getDimension(R.dimen._125sdp)
                    .toInt(), context.resources.getDimension(R.dimen._160sdp).toInt()
            )

            binding.txtCategoryName.gravity = Gravity.BOTTOM;
            binding.txtCategoryName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
            binding.txtCategoryName.text = styleData.name
        } else {
            binding.imgCategory.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen._135sdp).toInt()
            )
            binding.exoPlayerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen._135sdp).toInt()
            )

            // The cast needs the label's parent to be a ConstraintLayout; pinning its top to the
            // parent's top places the label over the image.
            val lp: ConstraintLayout.LayoutParams =
                binding.txtCategoryName.getLayoutParams() as ConstraintLayout.LayoutParams
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.txtCategoryName.setLayoutParams(lp)

            binding.txtCategoryName.gravity = Gravity.CENTER;
            binding.txtCategoryName.textAlignment = View.TEXT_ALIGNMENT_CENTER;
            Picasso
                .get()
                .load(styleData.imageUrl)
                .placeholder(R.drawable.iv_place_holder_new)
                .into(binding.imgCategory)

            Utils.show(binding.txtCategoryName)
            binding.txtCategoryName.text = styleData.name
        }
        val urlAnimation = styleData.imageUrl_animation
        // Built here, on the UI thread, so the lines below use this row's own player.
        exoPlayer = ExoPlayer.Builder(context).build()
        // With a null or empty URL the player gets no media item and is never attached to the
        // view.
        if (urlAnimation != null) {
            if (urlAnimation.isNotEmpty()) {
                val theMediaItem = MediaItem.fromUri(
                    Uri.parse(urlAnimation)
                )
                exoPlayer?.setMediaItem(theMediaItem)
                exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
                binding.exoPlayerView.useController = false
                binding.exoPlayerView.player = exoPlayer
            }
        }
        val drawable = context.resources.getDrawable(
            R.drawable.rounded_corner_style_selection_bg,
            null
        )
        val unselectDrawable = context.resources.getDrawable(
            R.drawable.rounded_corner_style_unselection_bg,
            null
        )
        // Example: selectedStyle has id 7 and sits at position 3; binding position 3 records
        // selectedPosition = 3, so position 3 stays highlighted through the next branch even if
        // selectedStyle is later cleared.
        if (selectedStyle != null && styleData.id == selectedStyle?.id) {
            binding.itemImage.foreground = drawable
            selectedPosition = position
            // Home and SeeAllType keep only one live player by releasing the old one first;
            // CategoryList keeps the old one and adds the new one to playerList.
            if (typeOfItem == "Home" || typeOfItem == "SeeAllType") {
                if (currentPlayer != null) {
                    currentPlayer?.release();
                    currentPlayer = null;

                }
            }
            currentPlayer = exoPlayer
            if (typeOfItem == "CategoryList") {
                currentPlayer?.let { playerList.add(it) }
            }

            exoPlayer?.prepare()
            exoPlayer?.play()
        } else if (position == selectedPosition) {
            binding.itemImage.foreground = drawable
            if (currentPlayer != null) {
                currentPlayer?.release();
                currentPlayer = null;

            }
            currentPlayer = exoPlayer
            if (typeOfItem == "CategoryList") {
                playerList.add(currentPlayer!!)
            }

            exoPlayer?.prepare()
            exoPlayer?.play()
        } else {
            // Unselected cards show the still image and release the player that was just built for
            // them.
            binding.itemImage.foreground = unselectDrawable
            Utils.show(binding.imgCategory)
            Utils.hide(binding.exoPlayerView)
            if (exoPlayer != null) {
                exoPlayer?.pause()
                exoPlayer?.release();
            }
        }

        // READY hides the image and shows the video; any other state, such as buffering or ended,
        // shows the still image again.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    Utils.makeInvisible(binding.imgCategory)
                    Utils.show(binding.exoPlayerView)

                    // player is ready to play

                } else {
                    Utils.show(binding.imgCategory)
                    Utils.makeInvisible(binding.exoPlayerView)
                    // player is not in ready state
                }
            }
        })
        // The position captured at bind time is what gets passed on, not the holder's current
        // position.
        holder.binding.itemImage.setOnClickListener(
            ClickActionListener(
                this,
                holder,
                position,
                binding,
                styleData
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StylesHorizontalItemHolder {
        // The binding is stored on the holder here, which must happen before any bind reads the
        // lateinit field.
        var binding: ItemHorizontalListStylesBinding =
            ItemHorizontalListStylesBinding.inflate(LayoutInflater.from(parent.context))
        var holder: StylesHorizontalItemHolder = StylesHorizontalItemHolder(binding.root)
        holder.binding = binding
        return holder

    }

}
