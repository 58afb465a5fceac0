package unnamed

import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.view.activity.LibraryActivity

/**
 * A subscriber shares a one-part video: its file opens in the share and save sheet. The
 * background music is already in the saved video; kind is kept for the caller that passes it.
 */
class LibraryVideoAction(
    private val activity: LibraryActivity,
    private val videoMain: VideoMain?,
    private val bgMusicUrl: String?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val path = videoMain?.finalUrl
        if (!path.isNullOrEmpty()) activity.runOnUiThread { activity.openVideo(activity, path, false) }
    }
}
