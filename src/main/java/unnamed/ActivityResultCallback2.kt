/*
 * Adapts a one-argument callback to one of two activity actions, chosen by which constructor built
 * it. Kind 0 marks an item on an edit-video screen, and kind 1 may sync a video count from the
 * home screen.
 */
package unnamed

import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.video.EditVideoActivity

class ActivityResultCallback2 : (Any?) -> Any? {

    /**
     * Only the constructors set this: the EditVideoActivity one sets 0 and the HomeScreenActivity
     * one sets 1. invoke branches on it and casts activity to match.
     */
    val kind: Int
    val activity: BaseActivity
    val value: Int

    constructor(value: Int, editVideoActivity: EditVideoActivity) {
        this.kind = 0
        this.value = value
        this.activity = editVideoActivity
    }

    override fun invoke(p1: Any?): Any? {
        // The cast throws on a null or non-string argument before either branch runs, and str is
        // not read afterwards.
        val str = p1 as String
        when (this.kind) {
            0 -> {
                val editVideoActivity = this.activity as EditVideoActivity
                editVideoActivity.updateItem(this.value, false)
                return Unit
            }
            else -> {
                val homeScreenActivity = this.activity as HomeScreenActivity
                // Only value 0 does work. It copies the count read under
                // totalVideoCountForNonSubscribe into videoCount and saves the same number through
                // FireBaseUtils; any other value returns without changes.
                if (this.value == 0) {
                    val count = homeScreenActivity.videoAiPreferences.getInt(3, "totalVideoCountForNonSubscribe")
                    homeScreenActivity.videoAiPreferences.putInt(count, "videoCount")
                    FireBaseUtils(homeScreenActivity).saveVideoCount(homeScreenActivity, count)
                }
                return Unit
            }
        }
    }

    constructor(value: Int, homeScreenActivity: HomeScreenActivity) {
        this.kind = 1
        this.value = value
        this.activity = homeScreenActivity
    }
}
