/*
 * Runs a deferred action against a screen, chosen by kind. Kind 0 re-selects the item at value on
 * the edit screen. Any other kind restores the saved style's voice on the home screen and may then
 * request the video list count.
 */
package unnamed

import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.video.EditVideoActivity

class ActivityResumeAction(
    val activity: BaseActivity,
    val value: Int,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                (activity as EditVideoActivity).updateSelection(value, true)
            }
            else -> {
                val homeActivity = activity as HomeScreenActivity
                val styledata: StyleData? = homeActivity.videoAiPreferences.getStyleData("SelectedStyle")
                val voiceList: VoiceListData? = styledata?.voice
                StringUtils.debugLog("VOICE----from resume - ", voiceList?.name)
                if (voiceList != null) {
                    homeActivity.setVoice(voiceList)
                }
                val count = homeActivity.videoAiPreferences.sharedPreferences.getInt("totalVideoCountForNonSubscribe", 3)
                // The stored limit defaults to 3 when unset. With value 2, 2 < 3, so the count
                // request goes out. With value 5 it is skipped, and value 0 always sends it.
                if (value == 0 || value < count) {
                    homeActivity.stylesViewModel.getVideoListCount(HomeScreenCallback(2, homeActivity))
                }
            }
        }
    }
}
