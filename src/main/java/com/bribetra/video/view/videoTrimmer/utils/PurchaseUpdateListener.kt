/*
 * Receives purchase updates from the billing client, checks each signature when a license key is
 * available, acknowledges unacknowledged purchases in the background and records the subscription
 * plan. A purchase failing verification shows a toast and is skipped. One with a known plan id is
 * stored as subscriptionPlanName, has its details requested and is reported to the manager's
 * purchaseListener. Cancellation and other errors are only logged.
 */
package com.bribetra.video.view.videoTrimmer.utils

import android.text.TextUtils
import android.util.Base64
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.bribetra.video.initializers.FirebaseInitializer
import com.bribetra.video.utils.DebugLog
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MultiCallbackHandler
import unnamed.StringUtils

class PurchaseUpdateListener(private  val subscriptionManager: SubscriptionManager) : PurchasesUpdatedListener{
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // The key is read for every purchase; when it is null or empty the signature check
                // is skipped and the purchase is handled as if valid.
                val base64Key = FirebaseInitializer.licenseKey
                if (!base64Key.isNullOrEmpty()) {
                    val signatureBase64: String? = purchase.signature
                    val signedData: String? = purchase.originalJson

                    val key = base64Key
                    val isSignatureValid = isSignatureValid(key, signedData, signatureBase64)
                    if (!isSignatureValid) {
                        Toast.makeText(
                            subscriptionManager.context,
                            "Your Subscription has been failed",
                            Toast.LENGTH_LONG
                        ).show()
                        // Skips acknowledgement, plan storage and the success callback for this
                        // purchase, but later purchases in the list are still processed.
                        continue
                    }
                }

                if (!purchase.isAcknowledged) {
                    // The acknowledgement runs in its own coroutine, so the plan is recorded and
                    // reported below before it finishes.
                    CoroutineScope(Dispatchers.IO).launch  {
                    handlePurchaseUpdate(purchase,subscriptionManager) }
                }

                // Matching uses contains, so a product id holding one of these plan ids as a
                // substring, such as "yearly_vgpt_2", also matches; only the first match is used.
                val currPurchase =
                    purchase.products.find { it.contains("weekly_vgpt") || it.contains("yearly_vgpt") || it.contains("yearly_promo") }
                if (currPurchase != null) {
                    DebugLog.log("PURCHASED...SuccessFully1..." + currPurchase)
                    subscriptionManager.preferences.putString("subscriptionPlanName", currPurchase)
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(currPurchase)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            ).build()

                    subscriptionManager.billingClient?.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        MultiCallbackHandler(currPurchase, subscriptionManager, 8)
                    )
                    // Called right after starting the details query, not from its result, so the
                    // listener hears of the purchase before details arrive.
                    subscriptionManager.purchaseListener.onPurchaseSuccess(currPurchase)
                }
                DebugLog.log("PURCHASED...SuccessFully..." + purchase.products)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Cancellation is only logged; no callback reaches the purchase listener.
            StringUtils.debugLog("PURCHASED...UnSuccessFully...", billingResult.debugMessage)
        } else {
            DebugLog.log("PURCHASED...Error..." + billingResult.debugMessage+ "}")
        }
    }
    private fun isSignatureValid(
        base64Key: String,
        signedData: String?,
        signatureBase64: String?
    ): Boolean {
        // A missing purchase JSON, signature or key counts as invalid instead of throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(
                signatureBase64
            )
        ) {
            return false
        }
        // Create the key
        val key: PublicKey
        // A missing RSA provider is rethrown unchecked, while a key that cannot be parsed as X.509
        // raises IOException, which propagates out of onPurchasesUpdated.
        try {
            val decodedKey = Base64.decode(base64Key, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            key = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        }

        // Verify signature
        val signature: ByteArray
        try {
            signature = Base64.decode(signatureBase64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            // A signature that is not valid Base64 cannot be valid
            return false
        }
        try {
            // Verifies an RSA signature over the UTF-8 bytes of the original purchase JSON exactly
            // as received; any change to that string makes verify return false.
            val sig = Signature.getInstance("SHA1withRSA")
            sig.initVerify(key)
            sig.update(signedData?.toByteArray(Charsets.UTF_8))
            return sig.verify(signature)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            // A key unusable for verification or a malformed signature is printed and reported as
            // invalid by the final return.
            e.printStackTrace()
        } catch (e: SignatureException) {
            e.printStackTrace()
        }
        return false
    }
}
