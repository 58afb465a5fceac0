/*
 * On invoke, opens the bound video on the library screen using its main id and page. It ignores
 * the argument and always passes false.
 */
package unnamed

import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.view.activity.LibraryActivity

class LibraryVideoClickListener(
    private val activity: LibraryActivity,
    private val page: Int,
    private val videoList: VideoListWithCount
) : (Any?) -> Unit {

    override fun invoke(path: Any?) {
        activity.onVideoSelected(videoList.videoMain.id, page, false)
    }
}
