package unnamed

import androidx.core.os.CancellationSignal
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.transition.Transition

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.TargetData
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.firebase.firestore.remote.FirestoreChannel
import com.google.firebase.firestore.remote.RemoteEvent
import com.google.firebase.firestore.util.Function
import com.google.firebase.firestore.util.Supplier

import java.io.IOException
import java.util.concurrent.Executor

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class MultiCallback : SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<AnalyticsListener>, OnCompleteListener<Any?>, Function<com.google.firebase.firestore.core.Transaction, Any?>, CancellationSignal.OnCancelListener, Supplier<Any?>, PurchasesResponseListener{

    val type: Int

    val target : Any?
    val payload : Any?
    val extra : Any?

    constructor(eventTime : AnalyticsListener.EventTime, loadEventInfo : LoadEventInfo, mediaLoadData : MediaLoadData, error : IOException, wasCanceled : Boolean){
        this.type = 0
        this.target = eventTime
        this.payload = mediaLoadData
        this.extra = error
    }


    constructor(target : Any?, type : Int, payload : Any?, extra: Any?){
        this.type = type
        this.target = target
        this.payload = payload
        this.extra = extra

    }

    constructor(transition : Transition, runnable : Runnable){
        this.type = 5
        target = null
        this.payload = transition
        this.extra = runnable
    }


    override fun invoke(listener: AnalyticsListener) {
        when(type){

            else ->{
                val eventTime = target as AnalyticsListener.EventTime
                val mediaLoadData = payload as MediaLoadData
                val ex = extra as IOException
                listener.p(eventTime, mediaLoadData, ex)

            }
        }
    }

    override fun execute(): Any? {
        when(type){

            else -> {
                val context = payload as TransportContext
                val eventInternal = extra as EventInternal
                return DefaultScheduler.a(target as DefaultScheduler, context, eventInternal)


            }
        }
    }

    override fun get(): Any? {
        when(type){
            6 -> {
                val remoteEvent = payload as RemoteEvent
                val version = extra as SnapshotVersion
                return LocalStore.g(target as LocalStore, remoteEvent, version)
            }

            else -> {
                val documents = payload as ImmutableSortedMap<*, *>
                val targetData = extra as TargetData
                return LocalStore.j(target as LocalStore, documents, targetData)


            }
        }
    }

    override fun apply(input: com.google.firebase.firestore.core.Transaction): Any? {
        when(type){

            else -> {
                val function = extra as Transaction.Function<*>
                val executor  = payload as Executor
                return FirebaseFirestore.c(target as FirebaseFirestore, executor, function, input)


            }
        }
    }


    override fun onComplete(task: Task<Any?>) {
        when(type){
            3 -> {
                val source = payload as TaskCompletionSource<*>
                val request = extra
                FirestoreChannel.b(target as FirestoreChannel, source, request, task)
            }

            else -> {
                val listener = payload as FirestoreChannel.StreamingListener<*>
                val request = extra
                FirestoreChannel.a(target as FirestoreChannel, listener, request, task)
            }
        }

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
            if(subscriptionManager.isSubscriptionActive) {
                onUserPurchased?.invoke("Week_Test")
            }else{
                DebugLog.log("Subscription 3 is not purchased --- ${result.debugMessage}")
                onUserNotPurchased?.invoke()
            }
        }
    }


    override fun onCancel(){
        val r1 = target
        if (r1 != null){
            val r1 = target as Runnable
            r1.run()
        }
        else{
            (payload as Transition).cancel()
            val r2 = extra as Runnable
            r2.run()
        }
    }

}
