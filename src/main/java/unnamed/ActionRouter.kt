package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.view.Display

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.CuesWithTiming

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.utils.FBLogEventUtils
import com.bribetra.video.utils.FirebaseAnalyticsUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.SelectMusicActivity
import com.bribetra.video.view.activity.SettingsActivity
import com.bribetra.video.view.activity.ViewAllStylesActivity
import com.bribetra.video.view.activity.VoiceCloneRecordActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.VoiceCloneViewModel
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache
import com.google.firebase.firestore.util.Function
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import java.io.File
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class ActionRouter(
    val target: Any?,
    val kind: Int
) : CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
    androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory,
    Continuation<Any?, Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    Deferred.DeferredHandler<Any?>, Function<Cursor, Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener,
    ActivityResultCallback<ActivityResult>,
    ListenerSet.Event<Player.Listener>, ListenerSet.IterationFinishedEvent<Player.Listener>,
    ProductDetailsResponseListener, Consumer<CuesWithTiming>,
    SynchronizationGuard.CriticalSection<Any?>, EventListener.Factory,
    VideoFrameReleaseHelper.DisplayHelper.Listener, FFmpegSessionCompleteCallback {

    /**
     * The target must be an ImmutableList.Builder. Each cue is appended in arrival order, and any
     * other target type throws ClassCastException.
     */
    override fun accept(cuesWithTiming: CuesWithTiming) {
        (target as ImmutableList.Builder<CuesWithTiming>).add(cuesWithTiming)
    }

    override fun apply(cursor: Cursor): Any? =
        SQLiteDocumentOverlayCache.c(target as SQLiteDocumentOverlayCache?, cursor)

    /**
     * Two createProgressiveMediaExtractor overloads exist because the class implements both the
     * media3 and the exoplayer2 factory interfaces. They differ only in the PlayerId type.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId?): androidx.media3.exoplayer.source.ProgressiveMediaExtractor =
        BundledExtractorsAdapter(target as ExtractorsFactory?)

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory?, definition)

    /**
     * Only kinds 3, 10, 17 and 18 have their own branch. Every other kind falls through to the
     * CountDownLatch branch, so its target must be a CountDownLatch or null.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        3 -> Query.a(target as Query?, task)
        10 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator?, task)
        17 -> Transaction.a(target as Transaction?, task)
        18 -> com.google.firebase.firestore.Transaction.a(target as com.google.firebase.firestore.Transaction?, task)
        else -> com.google.firebase.crashlytics.internal.common.Utils.b(target as CountDownLatch?, task)
    }

    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener?, provider)
    }

    override fun createProgressiveMediaExtractor(id: com.google.android.exoplayer2.analytics.PlayerId?): ProgressiveMediaExtractor =
        com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory.a(
            target as com.google.android.exoplayer2.extractor.ExtractorsFactory?, id
        )

    override fun onTouchExplorationStateChanged(enabled: Boolean) =
        SearchBar.p(target as SearchBar?, enabled)

    override fun apply(session: FFmpegSession) {
        when (kind) {
            // Kind 26 deletes the file whatever the session's return code is. A null target skips
            // the deletion.
            26 -> {
                val file = target as File?
                if (file != null) {
                    Utils.deleteFile(file.path)
                }
            }

            else -> {
                val activity = target as VoiceCloneRecordActivity
                if (ReturnCode.a(session.returnCode)) {
                    // File.listFiles returns null when the directory is missing or unreadable. An
                    // empty array leaves no sample.
                    val listFiles = VoiceCloneRecordActivity.getRecordingsDir(activity).listFiles(ReportFileFilter(7))
                    if (listFiles != null) {
                        val voiceSample = if (listFiles.isEmpty()) null else listFiles[0]
                        voiceSample?.absolutePath
                    }
                } else {
                    // On a failed session the UI work is posted to the main thread. Index 1 is
                    // saved under "currentIndexVoiceClone" and also set on currentIndex, so the
                    // stored step and the in-memory step agree.
                    activity.runOnUiThread(VoiceCloneRecordTask(activity, 0))
                    activity.getPrefs().putInt(1, "currentIndexVoiceClone")
                    activity.currentIndex = 1
                    VoiceCloneViewModel.resetRecording(activity.viewModelLazy.value as VoiceCloneViewModel)
                }
            }
        }
    }

    override fun invoke(listener: Player.Listener) {
        when (kind) {
            // Kind 12 passes Tracks. Every other kind passes MediaMetadata.
            12 -> SimpleBasePlayer.b0(target as Tracks?, listener)
            else -> SimpleBasePlayer.W(target as MediaMetadata?, listener)
        }
    }

    override fun execute(): Any? = when (kind) {
        // Kinds 19 and 20 need a non-null target, because !! throws NullPointerException. Kind 21
        // and the default branch pass the nullable target on.
        19 -> (target as EventStore?)!!.cleanUp()
        20 -> (target as ClientHealthMetricsStore?)!!.loadClientMetrics()
        21 -> Uploader.c(target as Uploader?)
        else -> WorkInitializer.a(target as WorkInitializer?)
    }

    /**
     * Every end of the animation starts the animator again. A null target throws
     * NullPointerException.
     */
    override fun onAnimationEnd() =
        (target as Animator?)!!.start()

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            9 -> {
                val activity = target as SelectMusicActivity
                // -1 is Activity.RESULT_OK. Any other result code is ignored.
                if (result.resultCode == -1) {
                    // The music is only picked when the result intent carries a Uri.
                    result.data?.data?.let {
                        activity.onMusicPicked(it)
                    }
                }
            }
            11 -> {
                val activity = target as SettingsActivity
                if (result.resultCode == -1) {
                    // A missing intent or a missing extra counts as false. In those cases
                    // LibraryActivity opens and settings closes.
                    if (result.data?.getBooleanExtra("isFromLibraryScreen", false) != true) {
                        activity.startActivity(Intent(activity, LibraryActivity::class.java))
                        activity.finish()
                    }
                }
            }
            else -> {
                val activity: Activity = target as ViewAllStylesActivity
                if (result.resultCode == -1) {
                    val data = result.data
                    // When there is no result intent, no result is set and this activity stays
                    // open.
                    val categoryName = data?.getStringExtra("CategoryName")
                    if (data != null) {
                        // The style data may be null. It is returned with the category name under
                        // the same keys the caller reads.
                        val styleData = IntentCompat.b(data) as StyleData?
                        val intent = Intent().apply {
                            putExtra("CategoryName", categoryName)
                            putExtra("SelectedStyleData", styleData)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun invoke(listener: Player.Listener, flagSet: FlagSet) {
        SimpleBasePlayer.j0(target as SimpleBasePlayer?, listener, flagSet)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper?, display)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val subscriptionManager = target as SubscriptionManager
        // An empty product list logs nothing.
        if (productDetailsList.isEmpty()) return

        // Only the first product and its first offer are used. get(0) throws
        // IndexOutOfBoundsException on an empty offer list.
        val subscriptionOfferDetails = productDetailsList[0].subscriptionOfferDetails
        val details = subscriptionOfferDetails?.get(0)
        val pricingPhases = details?.pricingPhases
        val pricingPhaseList = if (subscriptionOfferDetails != null && details != null && pricingPhases != null) {
            pricingPhases.pricingPhaseList
        } else {
            null
        }

        pricingPhaseList?.forEach {
            // In Play Billing, recurrence mode 1 is INFINITE_RECURRING, so only infinitely
            // recurring phases are logged.
            if (it.recurrenceMode == 1) {
                // The first character of the formatted price is taken as the symbol, e.g. "$4.99"
                // gives "$". An empty price string throws.
                val currencySymbol = it.formattedPrice.substring(0, 1)
                FBLogEventUtils.formattedPrice(
                    ((it.priceAmountMicros / 1000000).toDouble()), subscriptionManager.context, (it.priceCurrencyCode)
                )
                FirebaseAnalyticsUtils.subsPurchaseEvent(
                    productDetailsList[0].productId,
                    productDetailsList[0].name, (it.priceAmountMicros / 1000000).toString(), currencySymbol
                )
            }
        }

    }

    override fun onProgress(contentLength: Long, bytesServed: Long, estimatedDownloadCount: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader?, contentLength, bytesServed, estimatedDownloadCount)
    }

    override fun create(call: Call): EventListener =
        Util.b(target as EventListener?, call)
}
