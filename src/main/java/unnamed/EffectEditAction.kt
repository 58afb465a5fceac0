package unnamed

import android.content.Intent
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.PurchaseActivity

/**
 * The effect editor's answers for users without a subscription: kind 2 shows the effects locked,
 * kind 0 (an effect was picked) offers the upgrade.
 */
class EffectEditAction(private val activity: EffectEditActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                activity.animListAdapter.locked = true
                activity.animListAdapter.notifyDataSetChanged()
            }
            else -> activity.startActivity(
                Intent(activity, PurchaseActivity::class.java).putExtra("isPurchase", true)
            )
        }
    }
}
