package unnamed

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.FBLogEventUtils
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.FirebaseAnalyticsUtils
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.model.mutation.MutationBatchResult
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.Supplier
import io.grpc.MethodDescriptor
import java.io.File

/**
 * One object implements several callback interfaces. The selector matters only in
 * onComplete(Task), execute() and get(). The File, Bundle and Task-continuation callbacks ignore
 * it and always cast arg1 and arg2 to their own fixed types.
 */
class MultiCallbackHandler(
    private val arg1: Any?,
    private val arg2: Any?,
    private val selector: Int
) : OnCompleteListener<Any?>, PlatformServiceClient.CompletedListener, Continuation<Any?, Any?>, Supplier<Any?>,
    FileDownloadTask.Callback, ProductDetailsResponseListener, SynchronizationGuard.CriticalSection<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Selector 0 handles the FCM token, 9 goes to TransactionRunner.c, and any other value
        // goes to TransactionRunner.a.
        when (selector) {
            0 -> {
                val callback = arg1 as (Boolean) -> Unit
                val fireBaseUtils = arg2 as FireBaseUtils

                // On failure the callback gets false and no token is stored.
                if (!task.isSuccessful) {
                    DebugLog.log("Fetching FCM registration token failed " + task.exception)
                    callback.invoke(false)
                } else {
                    // Get new FCM registration token
                    val token = task.result as String?
                    fireBaseUtils.getSharedPreferenceHelper().setString("pushNotificationToken", token)
                    // The token is stored even when the user is not logged in. In that case, or
                    // when the access token read is null, the callback is never invoked.
                    val isLogin = fireBaseUtils.getSharedPreferenceHelper().sharedPreferences.getBoolean("isLogin", false)
                    if (isLogin) {
                        val accessToken = fireBaseUtils.getSharedPreferenceHelper().sharedPreferences.getString("access_token", "")
                        if (accessToken != null) {
                            // This throws if the task succeeded with a null result.
                            fireBaseUtils.authenticationRepository.value.sendTokenToServer(accessToken, token!!)
                            callback.invoke(true)
                        }
                    }
                }
            }
            9 -> {
                TransactionRunner.c(arg1 as TransactionRunner, arg2 as Task<Void>, task)
            }
            else -> {
                TransactionRunner.a(arg1 as TransactionRunner, arg2 as Transaction, task)
            }
        }
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(arg1 as ModelManager.TaskHandler, arg2 as Model, file)
    }

    override fun completed(bundle: Bundle?) {
        GetTokenLoginMethodHandler.a(arg1 as GetTokenLoginMethodHandler, arg2 as LoginClient.Request, bundle)
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Selector 11 passes persisted events, and any other value treats arg2 as a String map.
        return when (selector) {
            11 -> Uploader.e(arg1 as Uploader, arg2 as Iterable<PersistedEvent>)
            else -> Uploader.h(arg1 as Uploader, arg2 as Map<String, String>)
        }
    }

    override fun get(): Any? {
        // Selectors 3–5 pick a specific LocalStore call, and any other value treats arg2 as
        // BundleMetadata.
        return when (selector) {
            3 -> LocalStore.m(arg1 as LocalStore, arg2 as String)
            4 -> LocalStore.l(arg1 as LocalStore, arg2 as MutationBatchResult)
            5 -> LocalStore.s(arg1 as LocalStore, arg2 as LruGarbageCollector)
            else -> LocalStore.f(arg1 as LocalStore, arg2 as BundleMetadata)
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val sku = arg1 as String
        val subscriptionManager = arg2 as SubscriptionManager
        try {
            // A failed query or an empty list returns with only a log line, and no analytics event
            // is sent.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                DebugLog.log("No product details found for SKU: " + sku + " or query failed with code: " + billingResult.responseCode)
                return
            }
            // Only the first product and its first offer are examined, and the other entries are
            // ignored.
            val productDetails = productDetailsList[0]

            // Safely access subscriptionOfferDetails
            val offerDetails = productDetails.subscriptionOfferDetails
            if (offerDetails == null || offerDetails.isEmpty()) {
                DebugLog.log("No subscription offers found for product: " + productDetails.productId)
                return
            }
            val pricingPhases = offerDetails[0]

            // Process pricing phases safely
            for (phase in pricingPhases.pricingPhases.pricingPhaseList) {
                // Each phase has its own try, so one failing phase does not stop the rest from
                // being logged.
                try {
                    val recurrenceMode = phase.recurrenceMode
                    val context = subscriptionManager.context
                    if (recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                        // Integer division drops the fraction, so 4_990_000 micros gives "4" and
                        // 4.0 is logged.
                        val convertedPriceAmount = (phase.priceAmountMicros / 1_000_000L).toString()
                        // The first character of the formatted price stands for the symbol, e.g.
                        // "$4.99" gives "$". An empty string throws and is caught by the per-phase
                        // catch.
                        val currencySymbol = phase.formattedPrice.substring(0, 1)
                        FBLogEventUtils.logPurchaseEvent(
                            (phase.priceAmountMicros / 1_000_000L).toDouble(),
                            context, phase.priceCurrencyCode
                        )
                        FirebaseAnalyticsUtils.logSubscriptionEvent(
                            productDetails.productId, productDetails.name, convertedPriceAmount,
                            currencySymbol
                        )
                    } else {
                        val formattedPrice = phase.formattedPrice
                        // This is an exact match on "FREE". Non-recurring phases with any other
                        // text log nothing.
                        if (formattedPrice == "FREE") {
                            val productId = productDetails.productId
                            val logger = AppEventsLogger.newLogger(context)
                            val bundle = Bundle()
                            bundle.putDouble("price", 0.0)
                            bundle.putString("Subscription", productId)
                            logger.logEvent("StartTrial", bundle)
                            FirebaseAnalyticsUtils.logSubscriptionEvent(
                                productDetails.productId, productDetails.name, "0", phase.priceCurrencyCode
                            )
                            // Trial detection is reported after both analytics events are logged.
                            subscriptionManager.onFreeTrialDetected()
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.log("Exception in pricingPhases processing: " + e.message)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            DebugLog.log("Exception in product details processing: " + e.message)
            e.printStackTrace()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return GrpcCallProvider.f(arg1 as GrpcCallProvider, arg2 as MethodDescriptor<*, *>, task)
    }
}
