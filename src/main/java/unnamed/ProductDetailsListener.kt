/*
 * Turns a Play Billing product-details response into two optional callbacks: first the pricing
 * phases of the first product's first subscription offer, then BillingFlowParams that can launch a
 * purchase of that offer. The mode only changes what is logged, and every branch reads element
 * zero of the product list and of its offer details in the same way. An empty product list invokes
 * neither callback.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.bribetra.video.utils.DebugLog

/**
 * Either callback may be null, and that step is then skipped; mode 0 logs the product as yearly,
 * and any other value logs it as weekly.
 */
class ProductDetailsListener(
    val pricingPhasesCallback: ((List<ProductDetails.PricingPhase>?) -> Unit)?,
    val billingParamsCallback: ((BillingFlowParams) -> Unit)?,
    val mode: Int
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Mode 1 differs from the else branch only by an extra log of the phase count, so any
        // change to the flow has to be repeated in all three branches.
        when (mode) {

            0 -> {
                DebugLog.log("Product Size :- ${productDetailsList.size}")

                if (productDetailsList.isNotEmpty()) {
                    DebugLog.log("Product yearly name :- ${productDetailsList[0]}")

                    // subscriptionOfferDetails is null for products that are not subscriptions;
                    // offerToken and pricingPhases are then both null, and the pricing callback
                    // receives null.
                    val offerDetails = productDetailsList[0].subscriptionOfferDetails
                    val offerToken = offerDetails?.get(0)?.offerToken
                    val pricingPhases = offerDetails?.get(0)?.pricingPhases?.pricingPhaseList

                    pricingPhasesCallback?.invoke(pricingPhases)

                    // listOfNotNull yields an empty list when there is no offer token, so the
                    // params below are still built and passed on with no product entry; with a
                    // token the list holds exactly one entry.
                    val productDetailsParamsList = listOfNotNull(
                        offerToken?.let {
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[0])
                                .setOfferToken(it)
                                .build()
                        }
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // This runs after the pricing callback, so a caller gets the prices before it
                    // gets the params needed to launch the flow.
                    billingParamsCallback?.invoke(billingFlowParams)
                }
            }

            1 -> {
                DebugLog.log("Product Size :- ${productDetailsList.size}")

                if (productDetailsList.isNotEmpty()) {
                    DebugLog.log("Product weekly name :- ${productDetailsList[0]}")

                    val offerDetails = productDetailsList[0].subscriptionOfferDetails
                    val offerToken = offerDetails?.get(0)?.offerToken
                    val pricingPhases = offerDetails?.get(0)?.pricingPhases?.pricingPhaseList
                    DebugLog.log("Purchase Screen ${pricingPhases?.size}   ....pricingPhases" + pricingPhases?.size)

                    pricingPhasesCallback?.invoke(pricingPhases)

                    val productDetailsParamsList = listOfNotNull(
                        offerToken?.let {
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[0])
                                .setOfferToken(it)
                                .build()
                        }
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    billingParamsCallback?.invoke(billingFlowParams)
                }
            }


            else -> {

                DebugLog.log("Product Size :- ${productDetailsList.size}")

                if (productDetailsList.isNotEmpty()) {
                    DebugLog.log("Product weekly name :- ${productDetailsList[0]}")

                    val offerDetails = productDetailsList[0].subscriptionOfferDetails
                    val offerToken = offerDetails?.get(0)?.offerToken
                    val pricingPhases = offerDetails?.get(0)?.pricingPhases?.pricingPhaseList

                    pricingPhasesCallback?.invoke(pricingPhases)

                    val productDetailsParamsList = listOfNotNull(
                        offerToken?.let {
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[0])
                                .setOfferToken(it)
                                .build()
                        }
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    billingParamsCallback?.invoke(billingFlowParams)
                }
            }
        }
    }
}
