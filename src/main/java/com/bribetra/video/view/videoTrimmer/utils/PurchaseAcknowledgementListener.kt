/*
 * Acknowledges outstanding purchases from a purchases query. On an OK response, every PURCHASED
 * entry not yet acknowledged is passed to handlePurchaseUpdate in its own IO coroutine, and
 * onComplete runs right after the loop without waiting for them.
 */
package com.bribetra.video.view.videoTrimmer.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bribetra.video.utils.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseAcknowledgementListener(
    private val onComplete: (() -> Unit)?,
    private val subscriptionManager: SubscriptionManager,
): PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchasesList) {
                DebugLog.log("purchase  $purchase")
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        CoroutineScope(Dispatchers.IO).launch  { handlePurchaseUpdate(purchase,subscriptionManager) }
                    }
                }
            }
            // Not reached on a non-OK response, so callers get no completion signal when the query
            // fails.
            onComplete?.invoke()
        }
    }
}
