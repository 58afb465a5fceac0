package unnamed

import com.bribetra.video.adapter.VideoLibraryAdapter
import com.bribetra.video.database.models.dataClass.VideoListWithCount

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
                    // Share taps are dropped until a callback on the main thread clears
                    // clickLocked 2000 ms later.
                    if (clickLocked) return
                    clickLocked = true

                    // Unlock after 2 seconds
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ clickLocked = false }, 2000L)
                    // Call your actual share function
                    adapter.videoClickListeners.onVideoShare(video)
                }
            }
        }
    }
}
