// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing): gets
// the purchases that queryPurchasesAsync found from the stand-in BillingClient, on the main thread.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
