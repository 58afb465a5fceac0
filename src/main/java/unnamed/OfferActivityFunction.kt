/*
 * Routes OfferActivity callbacks by mode. Mode 0 forwards the purchase history list, which may be
 * null, to DispatchRunnable with code 21 on the UI thread. Any other mode stores the given
 * BillingFlowParams on the activity.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.bribetra.video.view.activity.OfferActivity

class OfferActivityFunction(private val activity: OfferActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val purchaseHistoryRecords = p1 as List<*>?
                activity.runOnUiThread(DispatchRunnable(activity, purchaseHistoryRecords, 21))
            }
            else -> {
                val billingFlowParams = p1 as BillingFlowParams
                activity.billingFlowParams = billingFlowParams
            }
        }
    }
}
