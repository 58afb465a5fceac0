package unnamed

import com.bribetra.video.adapter.VideoLibraryAdapter
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Kind 0 deletes the video. Any other kind shares it.
 */
class VideoClickHandler(val adapter: VideoLibraryAdapter, val video: VideoListWithCount, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> {
                adapter.videoClickListeners.onVideoDelete(video)
            }
            else -> {
                adapter.apply {
                    // Share taps are dropped until the Timer, running on its own thread, clears
                    // clickLocked 2000 ms later.
                    if (clickLocked) return
                    clickLocked = true

                    // Unlock after 2 seconds
                    Timer().schedule(2000L) { clickLocked = false }
                    // Call your actual share function
                    adapter.videoClickListeners.onVideoShare(video)
                }
            }
        }
    }
}
