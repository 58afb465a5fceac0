// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing): gets
// the product details that queryProductDetailsAsync found from the stand-in BillingClient, on the main thread.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
