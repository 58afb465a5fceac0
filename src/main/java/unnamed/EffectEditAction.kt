package unnamed

import android.content.Intent
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.PurchaseActivity

/**
 * What the effect editor does for a user without a subscription: kind 0 (an effect was picked)
 * opens the purchase screen; any other kind shows the effects locked.
 */
class EffectEditAction(private val activity: EffectEditActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> activity.runOnUiThread {
                activity.startActivity(Intent(activity, PurchaseActivity::class.java).putExtra("isPurchase", true))
            }
            else -> activity.runOnUiThread {
                activity.animListAdapter.locked = true
                activity.animListAdapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
