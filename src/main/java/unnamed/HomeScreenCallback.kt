package unnamed

import com.bribetra.video.R
import com.bribetra.video.view.activity.HomeScreenActivity

/**
 * Takes the number of videos saved on the device (StylesViewModel.getVideoListCount calls it only
 * when there are some) and shows it on the home screen's Library entry. Kind 2 is the one created
 * (ActivityResumeAction); no other kind is known.
 */
class HomeScreenCallback(val kind: Int, private val activity: HomeScreenActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.binding.txtLibrary.text = activity.getString(R.string.home_library_count, count)
    }
}
