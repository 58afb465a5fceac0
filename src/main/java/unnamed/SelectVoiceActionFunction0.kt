/*
 * Runs one of two actions for SelectVoiceNewActivity: 0 opens PurchaseActivity with isPurchase set
 * to true, and any other value posts a SelectVoiceRefreshRunnable with action 1 to the UI thread.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity

class SelectVoiceActionFunction0(
    val activity: SelectVoiceNewActivity,
    val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.action) {
            0 -> {
                activity.startActivity(
                    Intent(activity, PurchaseActivity::class.java)
                        .putExtra("isPurchase", true)
                )
            }
            else -> {
                activity.runOnUiThread(SelectVoiceRefreshRunnable(activity, 1))
            }
        }
    }
}
