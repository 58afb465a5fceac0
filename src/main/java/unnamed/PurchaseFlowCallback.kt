/*
 * Receives billing results for two plans. Modes 0 and 2 send a list of pricing phases to a
 * PurchasePriceTask on the UI thread, with index 0 and 1 respectively. Mode 1 stores flow params
 * as secondPlanParams, and any other mode stores them as firstPlanParams.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.bribetra.video.view.activity.PurchaseActivity

class PurchaseFlowCallback(private val activity: PurchaseActivity, private val mode: Int) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                activity.runOnUiThread(
                    PurchasePriceTask(activity, result as List<ProductDetails.PricingPhase>, 0)
                )
            }

            1 -> {
                activity.secondPlanParams = result as BillingFlowParams
            }

            2 -> {
                activity.runOnUiThread(
                    PurchasePriceTask(activity, result as List<ProductDetails.PricingPhase>, 1)
                )
            }

            else -> {
                // Every mode other than 0, 1 and 2 ends here. The result must be
                // BillingFlowParams, or the cast throws ClassCastException.
                activity.firstPlanParams = result as BillingFlowParams
            }
        }
    }
}
