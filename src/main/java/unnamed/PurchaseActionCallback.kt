package unnamed

import android.content.Intent
import com.android.billingclient.api.QueryProductDetailsParams
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.PurchaseActivity

/**
 * Runs one purchase-screen step chosen by action, on whatever thread invokes it. UI work is posted
 * to the main thread.
 */
class PurchaseActionCallback(
    val activity: PurchaseActivity,
    val action: Int
) : Function0<Unit> {
    override fun invoke() {
        val activity = activity // Store reference to the activity
        when (action) {
            0 -> {
                // Check subscription status and query product details
                activity.subscriptionManager?.checkProductList(
                    PurchaseFlowCallback(activity, 0),
                    PurchaseFlowCallback(activity, 1)
                )
                // The details query is skipped when subscriptionManager or its billingClient is
                // null. Its phases and parameters go to PurchaseFlowCallback 2 and 3.
                activity.subscriptionManager?.let { subscriptionManager ->
                    val onSuccess = PurchaseFlowCallback(activity, 2)
                    val onError = PurchaseFlowCallback(activity, 3)
                    val productList = listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("yearly_vgpt")
                            .setProductType("subs")
                            .build()
                    )
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()
                    subscriptionManager.billingClient?.queryProductDetailsAsync(
                        params,
                        ProductDetailsListener(onSuccess, onError, 0)
                    )
                }
            }

            1 -> {
                // Open the home screen and close this task
                activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
                // finishAffinity closes every activity of this task below the purchase screen, so
                // Back cannot return to it.
                activity.finishAffinity()
            }

            2 -> {
                // Show the dialog only while a restore is in progress
                if (activity.isRestoring) {
                    activity.runOnUiThread(PurchaseDialogTask(activity, 2))
                }
            }

            else -> {
                // Shown unconditionally, unlike action 2, which depends on isRestoring.
                activity.runOnUiThread(PurchaseDialogTask(activity, 3))
            }
        }
    }


}
