package com.bribetra.video.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager.widget.PagerAdapter
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.databinding.ImageSliderLayoutBinding
import com.bribetra.video.interfaces.CategoryStyleSelectInterface
import com.bribetra.video.utils.Utils
import com.bumptech.glide.Glide
import unnamed.StylesSliderClickListener
import unnamed.ViewClickHandler

/**
 * The pages of the style banner (JSlider): each style's picture, with its looping preview over it
 * once the preview is ready, its name and a button that picks the style. styleSelectListener is told
 * of the picked style; the two click listeners run when the name or the picture is tapped.
 */
class StylesSlider(
    val context: Context,
    val items: List<StyleData>,
    styleSelectListener: CategoryStyleSelectInterface,
    nameClickListener: () -> Unit,
    bannerClickListener: () -> Unit,
) : PagerAdapter() {

    val listener: CategoryStyleSelectInterface = styleSelectListener
    var onPrimaryClick: (() -> Unit)? = nameClickListener
    var onSecondaryClick: (() -> Unit)? = bannerClickListener
    private val players = HashMap<Int, ExoPlayer>()

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val style = items[position]
        val binding = ImageSliderLayoutBinding.inflate(LayoutInflater.from(context), container, true)
        binding.txtStyleName.text = style.name
        Glide.with(context).load(style.imageUrl).placeholder(R.drawable.placeholder_male).into(binding.imgBanner)
        binding.txtStyleName.setOnClickListener(StylesSliderClickListener(this, 0))
        binding.imgBanner.setOnClickListener(StylesSliderClickListener(this, 1))
        binding.txtTryStyle.setOnClickListener(ViewClickHandler(this, style, 4))
        val preview = style.imageUrl_animation
        if (!preview.isNullOrEmpty()) {
            val player = ExoPlayer.Builder(context).build()
            player.setMediaItem(MediaItem.fromUri(Uri.parse(preview)))
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.volume = 0f
            // The picture stays until the preview can play.
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) Utils.show(binding.playerView)
                }
            })
            binding.playerView.useController = false
            binding.playerView.player = player
            player.prepare()
            player.playWhenReady = true
            players[position] = player
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        players.remove(position)?.release()
        container.removeView(page as View)
    }

    /** Pauses the previews, while the banner is hidden or the screen is paused. */
    fun onPause() {
        players.values.forEach { it.pause() }
    }

    /** Releases the previews, before the banner gets new pages. */
    fun reset() {
        players.values.forEach { it.release() }
        players.clear()
    }
}
