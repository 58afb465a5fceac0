/*
 * Callbacks for the offer screen, picked by kind. Kind 0 cancels the countdown, resets the offer
 * counters and goes home. Kind 1 queries product details for the yearly_promo subscription. Any
 * other kind goes home directly.
 */
package unnamed

import android.content.Intent
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.OfferActivity

class OfferCallback(
    val activity: OfferActivity,
    val kind: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                if (activity.countDownTimer != null) {
                    activity.countDownTimer!!.cancel()
                }
                // In these calls the value comes first and the key second, so both offer counters
                // are set back to 0.
                activity.videoAiPreferences.putInt(0, "isShowOfferSecond")
                activity.videoAiPreferences.putInt(0, "isOfferShowCount")
                activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
                activity.finish()
                return Unit
            }

            1 -> {
                if (activity.subscriptionManager != null) {
                    // Kinds 0 and 1 of OfferActivityFunction are handed to ProductDetailsListener
                    // (kind 2) as the success and error callbacks for the query result.
                    val onSuccess = OfferActivityFunction(activity, 0)
                    val onError = OfferActivityFunction(
                        activity,
                        1
                    )
                    val productList: MutableList<Product> = ArrayList()
                    productList.add(
                        Product.newBuilder()
                            .setProductId("yearly_promo")
                            .setProductType("subs")
                            .build()
                    )
                    val params: QueryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder().setProductList(productList)
                            .build()
                    // When the billing client is null the query is skipped, so neither result
                    // function runs.
                    if (activity.subscriptionManager != null && activity.subscriptionManager!!.billingClient != null) activity.subscriptionManager!!.billingClient!!.queryProductDetailsAsync(
                        params,
                        ProductDetailsListener(onSuccess, onError, 2)
                    )
                }
                return Unit
            }

            else -> {
                // Unlike kind 0, this leaves the countdown and the offer counters as they are.
                activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
                activity.finish()
                return Unit
            }
        }
    }
}
