/*
 * Handles a String callback for SettingsActivity and ignores the value. Kind 0 posts
 * SettingsUiRunnable to the UI thread, and other kinds set the isSignature preference to false.
 */
package unnamed

import com.bribetra.video.view.activity.SettingsActivity

class SettingsStringHandler(val activity: SettingsActivity, val kind: Int) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(value: kotlin.String) {
        when (kind) {
            0 -> {
                activity.runOnUiThread(SettingsUiRunnable(activity, 0))
            }
            else -> {
                activity.videoAiPreferences.putBoolean("isSignature", false)
            }
        }
    }
}
