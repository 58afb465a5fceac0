/*
 * Posts a SettingsUiRunnable to the activity's UI thread, mapping this action to the runnable's: 0
 * to 4, 1 to 1, 2 to 2, and any other value to 3.
 */
package unnamed

import com.bribetra.video.view.activity.SettingsActivity

class SettingsActionFunction0(
    val activity: SettingsActivity,
    val action: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.action) {
            0 -> {
                activity.runOnUiThread(SettingsUiRunnable(activity, 4))
            }
            1 -> {
                activity.runOnUiThread(SettingsUiRunnable(activity, 1))
            }
            2 -> {
                activity.runOnUiThread(SettingsUiRunnable(activity, 2))
            }
            else -> {
                activity.runOnUiThread(SettingsUiRunnable(activity, 3))
            }
        }
    }
}
