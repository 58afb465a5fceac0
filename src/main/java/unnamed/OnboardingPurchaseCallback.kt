/*
 * Single-argument callback for onboarding billing: type 0 ignores its argument and posts the
 * straight-to-home route on the UI thread, while other types query subscription purchases.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.bribetra.video.view.activity.OnboardingActivity
import com.bribetra.video.view.videoTrimmer.utils.PurchaseAcknowledgementListener

class OnboardingPurchaseCallback(val activity: OnboardingActivity, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                activity.runOnUiThread(OnboardingRouteRunnable(activity, 1))
            }
            else -> {
                val subscriptionManager = activity.subscriptionManager
                if (subscriptionManager != null) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                    // Queries subscription products asynchronously and hands the results to a
                    // PurchaseAcknowledgementListener holding the manager; a null billing client
                    // skips the query.
                    subscriptionManager.billingClient?.queryPurchasesAsync(
                        params,
                        PurchaseAcknowledgementListener(null, subscriptionManager)
                    )
                }
            }
        }
    }
}
