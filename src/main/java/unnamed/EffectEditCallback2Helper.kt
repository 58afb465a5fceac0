package unnamed

import androidx.lifecycle.lifecycleScope
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.EffectEditActivity
import com.example.example.EffectItems
import kotlinx.coroutines.launch

/**
 * A subscriber picked an effect: its video is downloaded, then set on the selected scene image
 * (CallbackDispatcher kind 1). The "none" effect has no video and is set at once.
 */
class EffectEditCallback2Helper(
    private val activity: EffectEditActivity,
    private val effect: EffectItems,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val url = effect.videoUrl
        if (url.isNullOrEmpty()) {
            activity.runOnUiThread { CallbackDispatcher(activity, effect, 1).invoke("") }
            return
        }
        activity.lifecycleScope.launch {
            Utils.showProgressDialog(activity)
            val path = activity.effectViewModel.downloadEffectVideo(activity, url).getOrNull()
            Utils.dismissProgressDialog()
            if (path.isNullOrEmpty()) {
                activity.showValidationDialog(activity.getString(R.string.something_went_wrong), true)
            } else {
                CallbackDispatcher(activity, effect, 1).invoke(path)
            }
        }
    }
}
