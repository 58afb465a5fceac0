/*
 * Serves as one callback object for two async APIs, a Play services task completion and a Billing
 * product details query, and casts its untyped arguments to what each path expects. On task
 * completion it stores the received token in preferences. If the user is logged in with a stored
 * access token, it also forwards the token to the authentication repository and then reports
 * success. On a product details response it takes the first product and its first offer, walks the
 * pricing phases, and logs purchase or free trial analytics using the subscription manager's
 * context.
 */
package unnamed

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.FBLogEventUtils
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.FirebaseAnalyticsUtils
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Selector 0: the push token's arrival (arg1 the callback, arg2 the FireBaseUtils). As product
 * details listener: analytics of a bought plan (arg1 its id, arg2 the SubscriptionManager).
 */
class MultiCallbackHandler(
    private val arg1: Any?,
    private val arg2: Any?,
    private val selector: Int
) : OnCompleteListener<Any?>, ProductDetailsResponseListener {

    /**
     * The lambda cast is only checked against the function type at runtime, hence the suppression;
     * a wrongly typed argument fails at the cast or when the lambda is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Only selector 0 is handled; any other value makes completion a no-op that never calls
        // the callback.
        when (selector) {
            0 -> {
                val callback = arg1 as (Boolean) -> Unit
                val fireBaseUtils = arg2 as FireBaseUtils

                // Failure reports false, but success reports true only when the login and access
                // token checks pass, so a logged-out user gets no callback at all.
                if (!task.isSuccessful) {
                    DebugLog.log("Fetching FCM registration token failed " + task.exception)
                    callback.invoke(false)
                } else {
                    // Get new FCM registration token
                    val token = task.result as String?
                    fireBaseUtils.preferences.putString("pushNotificationToken", token)
                    val isLogin = fireBaseUtils.preferences.sharedPreferences.getBoolean("isLogin", false)
                    if (isLogin) {
                        val accessToken = fireBaseUtils.preferences.sharedPreferences.getString("access_token", "")
                        if (accessToken != null) {
                            // token!! throws if the task succeeded with a null result; by then the
                            // token has already been written to preferences.
                            fireBaseUtils.authenticationRepository.value.sendTokenToServer(accessToken, token!!)
                            callback.invoke(true)
                        }
                    }
                }
            }
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val sku = arg1 as String
        val subscriptionManager = arg2 as SubscriptionManager
        try {
            // A failed query or an empty list ends processing with a log line and no analytics.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                DebugLog.log("No product details found for SKU: " + sku + " or query failed with code: " + billingResult.responseCode)
                return
            }
            val productDetails = productDetailsList[0]

            // Safely access subscriptionOfferDetails
            val offerDetails = productDetails.subscriptionOfferDetails
            if (offerDetails == null || offerDetails.isEmpty()) {
                DebugLog.log("No subscription offers found for product: " + productDetails.productId)
                return
            }
            // Only the first offer is examined, and its phases are read in list order.
            val pricingPhases = offerDetails[0]

            // Process pricing phases safely
            for (phase in pricingPhases.pricingPhases.pricingPhaseList) {
                // Each phase has its own try, so an exception in one phase is logged and the loop
                // continues with the next.
                try {
                    val recurrenceMode = phase.recurrenceMode
                    val context = subscriptionManager.context
                    if (recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                        // Integer division drops the fraction: 4,990,000 micros becomes 4, and
                        // that whole number is logged both as a double and as a string.
                        val convertedPriceAmount = (phase.priceAmountMicros / 1_000_000L).toString()
                        // The first character of the formatted price is taken as the currency
                        // symbol; an empty formatted price throws here and is caught for this
                        // phase.
                        val currencySymbol = phase.formattedPrice.substring(0, 1)
                        FBLogEventUtils.logPurchaseEvent(
                            (phase.priceAmountMicros / 1_000_000L).toDouble(),
                            context, phase.priceCurrencyCode
                        )
                        FirebaseAnalyticsUtils.logSubscriptionEvent(
                            productDetails.productId, productDetails.name, convertedPriceAmount,
                            currencySymbol
                        )
                    } else {
                        val formattedPrice = phase.formattedPrice
                        // Non-recurring phases log only when the formatted price is exactly the
                        // text FREE; other finite phases produce no events.
                        if (formattedPrice == "FREE") {
                            val productId = productDetails.productId
                            val logger = AppEventsLogger.newLogger(context)
                            val bundle = Bundle()
                            bundle.putDouble("price", 0.0)
                            bundle.putString("Subscription", productId)
                            logger.logEvent("StartTrial", bundle)
                            FirebaseAnalyticsUtils.logSubscriptionEvent(
                                productDetails.productId, productDetails.name, "0", phase.priceCurrencyCode
                            )
                            // The subscription manager is notified only after both trial events
                            // have been logged.
                            subscriptionManager.onFreeTrialDetected()
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.log("Exception in pricingPhases processing: " + e.message)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            DebugLog.log("Exception in product details processing: " + e.message)
            e.printStackTrace()
        }
    }
}
