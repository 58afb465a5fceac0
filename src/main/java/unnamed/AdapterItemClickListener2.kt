/*
 * Handles taps on rows of several list adapters through one click listener class, picking the
 * behaviour from an integer action set by whichever constructor built it. Each constructor stores
 * the adapter and the row's item in the untyped owner and argument fields, and onClick casts them
 * back according to action. Every branch reads the adapter's selectedPosition, moves it to the
 * tapped row where needed, tells the adapter's listener, and redraws the affected rows so the
 * highlight follows the tap. The general constructor lets callers pick action 2, 3 or any other
 * value, which route to the music, translate-language and voice-list branches.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.adapter.ImageListAdapter
import com.bribetra.video.adapter.MusicCategoryPagingAdapter
import com.bribetra.video.adapter.MusicPagingAdapter
import com.bribetra.video.adapter.TranslateVoiceOverAdapter
import com.bribetra.video.adapter.VoiceListPagingAdapter
import com.bribetra.video.database.models.dataClass.MusicCategoryListData
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.database.models.responseModels.VoiceListData

class AdapterItemClickListener2 : View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 image list, 1 music category, 2 music list, 3 translate
     * language, and any other value the voice list.
     */
    val action: Int
    val position: Int
    /**
     * Holds the adapter for every action except 0, where it holds the tapped image and the adapter
     * sits in argument instead.
     */
    val owner: Any?
    val argument: Any?

    constructor(position: Int, adapter: MusicCategoryPagingAdapter, musicCategory: MusicCategoryListData) {
        action = 1
        this.position = position
        owner = adapter
        argument = musicCategory
    }

    /**
     * The action must match the adapter type, because onClick casts owner to the adapter that
     * action expects, and a mismatched cast throws ClassCastException.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, argument: Any?, action: Int) {
        this.action = action
        owner = adapter
        this.position = position
        this.argument = argument
    }

    /**
     * A null image still moves the selection in onClick; only the listener call is skipped.
     */
    constructor(image: VideoImages?, adapter: ImageListAdapter, position: Int) {
        action = 0
        owner = image
        argument = adapter
        this.position = position
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val imageListAdapter = argument as ImageListAdapter
                val image = owner as VideoImages?
                if (image != null) {
                    // The listener runs before selectedPosition changes, so during the callback
                    // the adapter still reports the old selection.
                    imageListAdapter.listener.invoke(image, this.position)
                }
                // Both the old and the new row are redrawn; for example, moving from row 2 to row
                // 5 notifies row 2 and then row 5.
                val previousPosition = imageListAdapter.selectedPosition
                imageListAdapter.selectedPosition = this.position
                imageListAdapter.notifyItemChanged(previousPosition)
                imageListAdapter.notifyItemChanged(imageListAdapter.selectedPosition)
            }
            1 -> {
                val adapter = owner as MusicCategoryPagingAdapter
                val musicListData = argument as MusicCategoryListData
                val categoryPosition = adapter.selectedPosition
                // A tap on the category that is already selected does nothing, so the listener is
                // never told twice in a row about the same category.
                if (this.position != categoryPosition) {
                    adapter.musicCategoryListener.onMusicCategoryClick(
                        musicListData.id,
                        musicListData.name
                    )
                    adapter.selectedPosition = this.position
                    // Every row is rebound rather than just two, so all category rows refresh
                    // their selected state.
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val musicPagingAdapter = owner as MusicPagingAdapter
                // Progress is reset on every tap, including a tap on the row that is already
                // playing.
                musicPagingAdapter.progress = 1
                musicPagingAdapter.secondaryProgress = 0
                val previousPosition = musicPagingAdapter.selectedPosition
                musicPagingAdapter.selectedPosition = this.position
                // Three cases: playing with another row tapped stops playback and selects the new
                // row; playing with the same row tapped calls onMusicPlay and clears; not playing
                // selects whatever row was tapped.
                if (musicPagingAdapter.isPlaying) {
                    if (this.position != previousPosition) {
                        musicPagingAdapter.isPlaying = false
                        val musicListData = argument as MusicListData?
                        if (musicListData != null) {
                            musicPagingAdapter.onItemClick.invoke(this.position)
                            musicPagingAdapter.musicListener.onMusicSelected(musicListData)
                        }
                        musicPagingAdapter.selectMusicClickInterface.onMusicSelectClick()
                    } else {
                        val musicListData = argument as MusicListData?
                        if (musicListData != null) {
                            musicPagingAdapter.musicListener.onMusicPlay(musicListData)
                        }
                        musicPagingAdapter.selectMusicClickInterface.onMusicClearClick()
                    }
                } else {
                    val musicListData = argument as MusicListData?
                    if (musicListData != null) {
                        musicPagingAdapter.onItemClick.invoke(this.position)
                        musicPagingAdapter.musicListener.onMusicSelected(musicListData)
                    }
                    musicPagingAdapter.selectMusicClickInterface.onMusicSelectClick()
                }
                // A value of -1 means no row was selected, so that position is not notified.
                if (previousPosition != -1) {
                    musicPagingAdapter.notifyItemChanged(previousPosition)
                }
                if (musicPagingAdapter.selectedPosition != -1) {
                    musicPagingAdapter.notifyItemChanged(musicPagingAdapter.selectedPosition)
                }
            }
            3 -> {
                val adapter = owner as TranslateVoiceOverAdapter
                val currentPosition = this.position
                // The selection moves even when the same row is tapped again, in which case both
                // notifications redraw that one row.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = currentPosition
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // Without a language listener, the tap only moves the highlight.
                val languageClickListener = adapter.languageClickListener
                if (languageClickListener != null) {
                    languageClickListener.onLanguageClick(
                        currentPosition,
                        argument as String
                    )
                    return
                }
            }
            else -> {
                val adapter = owner as VoiceListPagingAdapter
                val previousPosition = adapter.selectedPosition
                val voiceListData = argument as VoiceListData?
                if (previousPosition == this.position && !adapter.isPlaying) {
                    if (voiceListData != null) {
                        adapter.musicListener.onMusicSelected(voiceListData)
                    }
                } else if (this.position != previousPosition) {
                    adapter.selectedPosition = this.position
                    if (voiceListData != null) {
                        adapter.musicListener.onMusicSelected(voiceListData)
                    }
                } else if (voiceListData != null) {
                    adapter.musicListener.onMusicPlay(voiceListData)
                }
                // By this point selectedPosition equals this.position in every branch, so
                // onItemClick always receives the tapped row.
                if (voiceListData != null) {
                    val selectedPosition = adapter.selectedPosition
                    adapter.onItemClick.invoke(selectedPosition, voiceListData)
                }
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
    }
}
