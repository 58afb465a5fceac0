// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient:billing): gets
// the result of acknowledgePurchase from the stand-in BillingClient, on the main thread.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
