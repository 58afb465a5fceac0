/*
 * Handles a tap on a music row, keeping the selection and playback flags on the shared adapter.
 * The tap is ignored while the adapter is disabled or within 600 ms of the last accepted tap.
 * Otherwise it starts loading the tapped track, clears a repeated selection, or moves to a new
 * row, and then rebinds the whole list.
 */
package unnamed

import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils

class MusicItemClickListener(val adapter: com.bribetra.video.adapter.MusicPagingRoundAdapter, val holder: com.bribetra.video.adapter.MusicPagingRoundAdapter.MusicCategoryViewHolder, val position: kotlin.Int, val binding: com.bribetra.video.databinding.ItemListSelectMusicRoundBinding, val musicData: com.bribetra.video.database.models.responseModels.MusicListData?) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        DebugLog.log("OnClick.................." + adapter.selectedPosition.toString())
        if (!adapter.isEnabled) return

        val currentTime = System.currentTimeMillis()
        // With lastClickTime 1000, a tap at 1500 gives 500 < 600, so it is dropped and
        // lastClickTime stays 1000.
        if (currentTime - adapter.lastClickTime < 600) return

        adapter.lastClickTime = currentTime
        val oldSelectedPosition = adapter.selectedPosition
        // selectedPosition is changed before the checks below, so they compare the bound position
        // and the old value against the holder's current position.
        adapter.selectedPosition = holder.absoluteAdapterPosition
        val newSelectedPosition = position
        val clickHandler = adapter.clickHandler
        val selectMusicClickInterface = adapter.selectMusicClickInterface
        val image = binding.icPlayPause
        val progressBar = binding.progressBarLoad
        val checkIcon = binding.roundOverlay
        // Here the bound position equals the holder's position and nothing is playing, so the
        // loader shows and autoPlayPending is set.
        if (newSelectedPosition == adapter.selectedPosition && !adapter.isPlaying) {
            Utils.show(progressBar)
            Utils.hide(image)
            checkIcon.post(ClearAnimationRunnable(binding, 3))
            selectMusicClickInterface.onMusicSelectClick()
            clickHandler.invoke(adapter.selectedPosition)
            adapter.autoPlayPending = true
        } else if (oldSelectedPosition == adapter.selectedPosition) {
            // Reached when the same row is tapped again and the first test failed: the click
            // handler still fires, but autoPlayPending is cleared and the stop and clear callbacks
            // run.
            clickHandler.invoke(adapter.selectedPosition)
            checkIcon.post(ClearAnimationRunnable(binding, 4))
            adapter.autoPlayPending = false
            musicData?.let { adapter.musicListener.onMusicStopped(it) }
            selectMusicClickInterface.onMusicClearClick()
        } else {
            Utils.show(progressBar)
            Utils.hide(image)
            checkIcon.post(ClearAnimationRunnable(binding, 5))
            // In this branch the bound position, not the holder position, becomes the selection,
            // and isPlaying is reset.
            adapter.selectedPosition = newSelectedPosition
            adapter.isPlaying = false
            selectMusicClickInterface.onMusicSelectClick()
            clickHandler.invoke(adapter.selectedPosition)
            adapter.autoPlayPending = true
        }
        // Rebinds every row, so the row that was selected before also redraws.
        adapter.notifyDataSetChanged()
    }
}
