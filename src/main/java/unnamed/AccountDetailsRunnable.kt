/*
 * Updates AccountDetailsActivity's screen for a fixed mode. Every caller in this document posts it
 * through runOnUiThread or a main-looper Handler. Modes 0 and 1 close the progress dialog and show
 * the voice-deletion success text, and mode 2 shows how many daily videos are left. Mode 3 sets
 * the free plan name and mode 4 shows the unlimited limits. Any other mode derives the plan name
 * from the stored subscriptionPlanName.
 */
package unnamed

import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity
import kotlin.text.contains

class AccountDetailsRunnable(
    private val activity: AccountDetailsActivity,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                Utils.dismissProgressDialog()
                val successMessage = activity.getString(R.string.your_cloned_voice_data_has_been_deleted_successfully)
                activity.showMessage(successMessage, false)
            }
            1 -> {
                Utils.dismissProgressDialog()
                val successMessage = activity.getString(R.string.your_cloned_voice_data_has_been_deleted_successfully)
                activity.showMessage(successMessage, false)
            }
            2 -> {
                val binding = activity.binding
                val currentVideoCount = activity.videoCount
                // The limit comes from preferences.getInt(3, "totalVideoCountForNonSubscribe").
                // The branches below read it again in the same way.
                val defaultLimit = activity.preferences.getInt(3, "totalVideoCountForNonSubscribe")
                // The branches are tried in order, so reaching the limit wins even when both the
                // count and the limit are 0. With a limit of 3, a count of 3 or more shows
                // _0_left. A count of 0 shows _3_videos_per_day filled with 3, and a count of 1
                // shows _left_video_count with 2.
                binding.txtVideoLimit.text = when {
                    currentVideoCount >= defaultLimit -> activity.getString(R.string._0_left)
                    activity.videoCount == 0 -> activity.getString(R.string._3_videos_per_day, activity.preferences.getInt(3, "totalVideoCountForNonSubscribe"))
                    else -> {
                        val remaining = activity.preferences.getInt(3, "totalVideoCountForNonSubscribe") - activity.videoCount
                        activity.getString(R.string._left_video_count, remaining)
                    }
                }
                binding.txtVideoDuration.text = activity.getString(R.string._30_seconds)
                binding.txtLockStatus.text = activity.getString(R.string.locked)
            }
            3 -> {
                activity.binding.txtPlanName.text = activity.getString(R.string.txt_free)
            }
            4 -> {
                activity.binding.apply {
                    txtVideoLimit.text = activity.getString(R.string.unlimited)
                    txtVideoDuration.text = activity.getString(R.string._60_seconds)
                    txtLockStatus.text = activity.getString(R.string.unlocked)
                }
            }
            else -> {
                // A stored name that contains none of the three substrings below, or no stored
                // name at all, ends at txt_free.
                val subscriptionPlanName = activity.preferences.sharedPreferences.getString("subscriptionPlanName", "").toString()
                // The substrings are tried in the order weekly_vgpt, yearly_vgpt, yearly_promo, so
                // a name containing both weekly_vgpt and yearly_vgpt shows txt_one_week. Either
                // yearly substring gives txt_one_year.
                activity.binding.txtPlanName.text = when (subscriptionPlanName.contains("weekly_vgpt")) {
                    true -> activity.getString(R.string.txt_one_week)
                    else -> when (subscriptionPlanName.contains("yearly_vgpt")) {
                        true -> activity.getString(R.string.txt_one_year)
                        else -> {
                            when (subscriptionPlanName.contains("yearly_promo")) {
                                true -> activity.getString(R.string.txt_one_year)
                                else -> activity.getString(R.string.txt_free)
                            }
                        }
                    }
                }
            }
        }
    }
}
