/*
 * Closes the progress dialog and ends the e-mail verification screen. Action 0 first opens
 * HomeScreenActivity and then calls finishAffinity, which finishes this activity and those below
 * it in the task while the newly started home screen stays. Any other action only closes the
 * dialog and calls finishAffinity, leaving no new screen.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.authFlow.VerifyEmailActivity

class VerifyEmailNavigationRunnable(val activity: VerifyEmailActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                Utils.dismissProgressDialog()
                activity.startActivity(
                    Intent(
                        activity,
                        HomeScreenActivity::class.java
                    )
                )
                activity.finishAffinity()
            }
            else -> {
                activity.run {
                    Utils.dismissProgressDialog()
                    activity.finishAffinity()
                }
            }
        }
    }
}
