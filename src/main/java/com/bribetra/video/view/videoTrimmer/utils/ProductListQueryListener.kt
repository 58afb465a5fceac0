/*
 * Handles a purchases query result by taking the first purchase in the PURCHASED state as the
 * active subscription. With none, only onNoPurchase runs. Otherwise an unacknowledged purchase
 * goes to handlePurchaseUpdate on an IO coroutine, each known plan id is stored as
 * subscriptionPlanName and, if fetchDetails is set, its subscription details are requested.
 * onComplete then runs without waiting for that coroutine or request, and a failed query is only
 * logged.
 */
package com.bribetra.video.view.videoTrimmer.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.bribetra.video.utils.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionRouter
import unnamed.StringUtils

class ProductListQueryListener(
    private val onComplete: (() -> Any?)?,
    private val onNoPurchase: (() -> Any?)?,
    private val subscriptionManager: SubscriptionManager,
    private val fetchDetails: Boolean
) :
    PurchasesResponseListener {
        override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: List<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only the first purchased entry is used; pending purchases are ignored, so a list
            // holding only pending ones counts as no purchase.
            val purchase = purchasesList.find { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (purchase == null) {
                onNoPurchase?.invoke()
                return
            } else {
                if (!purchase.isAcknowledged) {
                    CoroutineScope(Dispatchers.IO).launch {

                 handlePurchaseUpdate(purchase,subscriptionManager) }
                }
            }
            // When several listed products match, each is written to the same preference key in
            // turn.
            if (purchase.products.isNotEmpty()) {
                for (product in purchase.products) {
                    if (product == "weekly_vgpt" || product == "yearly_vgpt" || product == "yearly_promo") {
                        subscriptionManager.preferences.putString("subscriptionPlanName",product)
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                    listOf(
                                        QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(product)
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()
                                    )
                                ).build()
                        // The second argument to queryProductDetailsAsync is the listener that
                        // receives the details; without fetchDetails the plan name is still
                        // stored.
                        if (fetchDetails) {
                            subscriptionManager.billingClient?.queryProductDetailsAsync(
                                queryProductDetailsParams,
                                ActionRouter(subscriptionManager, 15)
                            )
                        }
                        DebugLog.log("PURCHASED ProductList = $product")
                    }
                }
            }
            // Runs only on an OK response, including when a purchase was found but matched no
            // known plan.
            onComplete?.invoke()
        } else {
            StringUtils.debugLog("Error querying purchases ", billingResult.debugMessage)
        }

    }
}
