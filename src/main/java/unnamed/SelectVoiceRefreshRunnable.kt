/*
 * Calls updateLockIcon on the activity, passing false for action 0 and true for any other action.
 */
package unnamed

import com.bribetra.video.view.activity.SelectVoiceNewActivity

class SelectVoiceRefreshRunnable(val activity: SelectVoiceNewActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.updateLockIcon(false)
            }
            else -> {
                activity.updateLockIcon(true)
            }
        }
    }
}
