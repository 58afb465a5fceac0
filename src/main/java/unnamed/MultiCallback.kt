/*
 * Turns a Play Billing purchase-query answer into one of two callbacks: the bought-plan callback,
 * given a product id, or the no-plan callback. Only the first purchase in PURCHASED state that has
 * products is examined, and each product it holds fires one callback before the method returns.
 * When no such purchase exists, or the query fails, the manager's isSubscriptionActive flag
 * decides instead, passing "Week_Test" as the id when it is set. Either callback may be null and
 * is then skipped.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * SubscriptionManager.checkSubscriptionStatus' answer: target is the manager, payload the call
 * for a bought plan and extra the one for none.
 */
class MultiCallback : PurchasesResponseListener{

    val type: Int

    val target : Any?
    val payload : Any?
    val extra : Any?

    constructor(target : Any?, type : Int, payload : Any?, extra: Any?){
        this.type = type
        this.target = target
        this.payload = payload
        this.extra = extra

    }

    override fun onQueryPurchasesResponse(result: BillingResult, list: MutableList<Purchase>) {
        val subscriptionManager = target as SubscriptionManager
        DebugLog.log("Result Code --- " + result.responseCode)
        val onUserPurchased = payload as Function1<String, Unit>?
        val onUserNotPurchased = extra as Function0<Unit>?
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {

            for (purchase in list) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    && purchase.products.isNotEmpty()
                ) {
                    for (productId in purchase.products) {
                        // Only these three ids count as bought by themselves. Any other product of
                        // the same purchase falls back to the manager's flag, so a purchase with
                        // several products can fire several callbacks.
                        if (productId == "weekly_vgpt" || productId == "yearly_vgpt" || productId == "yearly_promo") {
                            onUserPurchased?.invoke(productId)
                            DebugLog.log("PURCHASED ProductList = $productId")
                        } else {
                            if(subscriptionManager.isSubscriptionActive) {
                                onUserPurchased?.invoke("Week_Test")
                            }else{
                                onUserNotPurchased?.invoke()
                            }
                        }
                    }
                    // Returning here means any later purchases in the list are never examined.
                    return
                }
            }
            if(subscriptionManager.isSubscriptionActive) {
                onUserPurchased?.invoke("Week_Test")
            }else{
                onUserNotPurchased?.invoke()
            }

        }
        else {
            // A failed query still lets the manager's flag grant access. Only this path logs the
            // billing debug message before reporting no plan.
            if(subscriptionManager.isSubscriptionActive) {
                onUserPurchased?.invoke("Week_Test")
            }else{
                DebugLog.log("Subscription 3 is not purchased --- ${result.debugMessage}")
                onUserNotPurchased?.invoke()
            }
        }
    }

}
