/*
 * Carries out a HomeScreenActivity action chosen by kind. Kinds 0 and 1 post a new instance with
 * kind 3 or 4 to the nested scroll view, so the scroll runs in a later turn of the message queue.
 * Kind 3 and any kind above it both run the same smooth scroll toward the view's bottom. Kind 2
 * records a breadcrumb and shows the free-version limit dialog.
 */
package unnamed

import com.bugsnag.android.Bugsnag
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.HomeScreenActivity

class HomeScreenRunnable(
    private val kind: Int,
    private val parentActivity: HomeScreenActivity
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val nestedScrollView = this.parentActivity.binding.nestedScrollView
                val runnable = HomeScreenRunnable(3, this.parentActivity)
                nestedScrollView.post(runnable)
            }
            1 -> {
                val nestedScrollView = this.parentActivity.binding.nestedScrollView
                val runnable = HomeScreenRunnable(4, this.parentActivity)
                nestedScrollView.post(runnable)
            }
            2 -> {
                // The breadcrumb is kept by Bugsnag and attached to later error reports as
                // context.
                Bugsnag.leaveBreadcrumb("Generate video Free version is limited")
                // The limit in the message comes from the totalVideoCountForNonSubscribe
                // preference, default 3, and the dialog's action is handled by
                // ActivityActionFunction with action 2.
                Utils.showValidationDialog(
                    this.parentActivity,
                    this.parentActivity.getString(R.string.go_unlimited),
                    this.parentActivity.getString(R.string.free_version_is_limited_to_3_videos_per_day, this.parentActivity.videoAiPreferences.sharedPreferences.getInt("totalVideoCountForNonSubscribe", 3).toString()),
                    this.parentActivity.getString(R.string.ok),
                    this.parentActivity.getString(R.string.unlock),
                    this.parentActivity.resources.getColor(R.color.sky_blue, null),
                    this.parentActivity.resources.getColor(R.color.sky_blue, null),
                    null,
                    ActivityActionFunction(
                        this.parentActivity,
                        2
                    )
                )
            }
            3 -> {
                // Scrolls to the bottom of the scroll view
                val nestedScrollView = this.parentActivity.binding.nestedScrollView
                // The horizontal delta returns scrollX to 0, and the vertical delta runs from
                // scrollY to the view's bottom coordinate; for example, bottom 1200 and scrollY
                // 300 scroll by 900.
                nestedScrollView.smoothScrollBy(
                    0 - nestedScrollView.scrollX, nestedScrollView.bottom - nestedScrollView.scrollY
                )
            }
            else -> {
                val nestedScrollView2 = this.parentActivity.binding.nestedScrollView
                nestedScrollView2.smoothScrollBy(
                    0 - nestedScrollView2.scrollX, nestedScrollView2.bottom - nestedScrollView2.scrollY
                )
            }
        }
    }
}
