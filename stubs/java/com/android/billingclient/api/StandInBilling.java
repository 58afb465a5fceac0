// Part of the Google Play Billing stand-in (com.android.billingclient:billing): the plans that the
// stand-in BillingClient sells, and the one purchase that only a test may set. No app code calls it.
package com.android.billingclient.api;

import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.RecurrenceMode;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a fixed catalog of three subscription plans by product id, and at most one purchase under
 * the class lock: setPurchase makes that purchase unacknowledged, with a token built from the
 * product id and the current time, and acknowledge swaps in an acknowledged copy only when the
 * token matches.
 */
public final class StandInBilling {

    private static final Map<String, ProductDetails> plans = new HashMap<>();
    private static Purchase purchase;

    static {
        PricingPhase trial = new PricingPhase("FREE", 0L, "USD", "P3D", RecurrenceMode.FINITE_RECURRING);
        PricingPhase week = new PricingPhase("$9.99", 9_990_000L, "USD", "P1W", RecurrenceMode.INFINITE_RECURRING);
        PricingPhase year = new PricingPhase("$49.99", 49_990_000L, "USD", "P1Y", RecurrenceMode.INFINITE_RECURRING);
        PricingPhase promo = new PricingPhase("$29.99", 29_990_000L, "USD", "P1Y", RecurrenceMode.INFINITE_RECURRING);
        add(new ProductDetails("weekly_vgpt", BillingClient.ProductType.SUBS, "Weekly",
                new SubscriptionOfferDetails("trial-cloud-001", trial, week),
                new SubscriptionOfferDetails("weekly-base", week)));
        add(new ProductDetails("yearly_vgpt", BillingClient.ProductType.SUBS, "Yearly",
                new SubscriptionOfferDetails("yearly-trial", trial, year),
                new SubscriptionOfferDetails("yearly-base", year)));
        add(new ProductDetails("yearly_promo", BillingClient.ProductType.SUBS, "Yearly offer",
                new SubscriptionOfferDetails("yearly-promo-base", promo)));
    }

    private StandInBilling() {
    }

    private static void add(ProductDetails details) {
        plans.put(details.getProductId(), details);
    }

    /** For tests only: the user now owns productId, bought and not yet acknowledged. */
    public static synchronized void setPurchase(String productId) {
        if (!plans.containsKey(productId)) {
            throw new IllegalArgumentException("No plan " + productId);
        }
        purchase = purchase(productId, "standin-" + productId + "-" + System.currentTimeMillis(), false);
    }

    /** For tests only: no purchase again. */
    public static synchronized void clear() {
        purchase = null;
    }

    static ProductDetails plan(String productId) {
        return plans.get(productId);
    }

    static synchronized Purchase purchase() {
        return purchase;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        if (purchase == null || !purchase.getPurchaseToken().equals(purchaseToken)) {
            return false;
        }
        purchase = purchase(purchase.getProducts().get(0), purchaseToken, true);
        return true;
    }

    private static Purchase purchase(String productId, String purchaseToken, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject().put("productId", productId).put("purchaseToken", purchaseToken)
                    .put("purchaseState", 0).put("acknowledged", acknowledged);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
