// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing): gets
// the result of a billing flow from the stand-in BillingClient, on the main thread.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
