package com.bribetra.video.view.videoTrimmer.utils

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bribetra.video.utils.VideoAiPreferences
import unnamed.MultiCallback
import unnamed.ProductDetailsListener

/**
 * The app's gate to Play Billing: connects the client, loads the plans (weekly_vgpt carries the
 * free trial), checks whether one of weekly_vgpt, yearly_vgpt or yearly_promo is bought, starts
 * purchases and acknowledges them. Purchases reach [purchaseListener] through
 * PurchaseUpdateListener.
 */
class SubscriptionManager(val context: Context, val purchaseListener: PurchaseListener) {

    interface PurchaseListener {
        /** "active" once a purchase is acknowledged, "fail" when that fails. */
        fun onPurchaseFinished(message: String)

        /** A bought plan, as soon as the billing flow returns it. */
        fun onPurchaseSuccess(productId: String) {}
    }

    val preferences = VideoAiPreferences(context)
    var billingClient: BillingClient? = null
    var isConnected = false
    /** The paywall's plan, weekly_vgpt, once loaded. */
    var productDetail: ProductDetails? = null
    /** Set when a bought plan starts with a free trial; the status check then counts as bought. */
    var isSubscriptionActive = false

    /** Connects; once connected, loads the plan and runs [onReady]. */
    fun startBillingSetup(onReady: (() -> Any?)? = null) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(PurchaseUpdateListener(this))
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                if (isConnected) queryInApps(onReady)
            }

            override fun onBillingServiceDisconnected() {
                isConnected = false
            }
        })
    }

    /** Loads the details of the weekly plan into [productDetail]. */
    fun queryInApps(onLoaded: (() -> Any?)? = null) {
        billingClient?.queryProductDetailsAsync(productParams(WEEKLY)) { _, productDetailsList ->
            productDetail = productDetailsList.firstOrNull()
            onLoaded?.invoke()
        }
    }

    /** The weekly plan's pricing phases and its purchase parameters (first offer: the trial). */
    fun checkProductList(
        onPricingPhases: (List<ProductDetails.PricingPhase>?) -> Unit,
        onBillingParams: (BillingFlowParams) -> Unit
    ) {
        billingClient?.queryProductDetailsAsync(
            productParams(WEEKLY),
            ProductDetailsListener(onPricingPhases, onBillingParams, 1)
        )
    }

    /** [onSubscribed] gets the bought plan's id; otherwise [onNotSubscribed] runs. */
    fun checkSubscriptionStatus(onNotSubscribed: (() -> Any?)?, onSubscribed: ((String) -> Any?)?) {
        billingClient?.queryPurchasesAsync(subscriptionParams(), MultiCallback(this, 1, onSubscribed, onNotSubscribed))
    }

    fun checkSubscription(onNotSubscribed: (() -> Any?)?, onSubscribed: ((String) -> Any?)?) =
        checkSubscriptionStatus(onNotSubscribed, onSubscribed)

    /**
     * Looks for a bought subscription, acknowledges it and keeps its plan name. A restore asked
     * by the user ([onFound] given) also logs the plan found.
     */
    fun queryActiveSubscriptions(onFound: (() -> Any?)? = null, onNone: (() -> Any?)? = null) {
        billingClient?.queryPurchasesAsync(
            subscriptionParams(),
            ProductListQueryListener(onFound, onNone, this, onFound != null)
        )
    }

    fun beginPurchase(params: BillingFlowParams, activity: Activity?) {
        if (activity != null && isConnected) billingClient?.launchBillingFlow(activity, params)
    }

    fun onFreeTrialDetected() {
        isSubscriptionActive = true
    }

    fun disconnect() {
        billingClient?.endConnection()
        isConnected = false
    }

    private fun subscriptionParams() =
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

    private fun productParams(productId: String) = QueryProductDetailsParams.newBuilder()
        .setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        ).build()

    companion object {
        const val WEEKLY = "weekly_vgpt"
    }
}

/**
 * Acknowledges a bought subscription (Play refunds one left unacknowledged) and tells the
 * listener "active" or "fail".
 */
fun handlePurchaseUpdate(purchase: Purchase, subscriptionManager: SubscriptionManager) {
    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
    subscriptionManager.billingClient?.acknowledgePurchase(params) { billingResult ->
        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        subscriptionManager.purchaseListener.onPurchaseFinished(if (ok) "active" else "fail")
    }
}
