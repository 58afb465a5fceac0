/*
 * Routes several unrelated library callbacks through one class: the constructor's target is cast
 * to whatever each callback needs, and where a method branches, kind picks the branch. Media3 uses
 * it to build extractors and to collect subtitle cues into a builder, and an animator is restarted
 * each time it ends. Activity results are handled for music picking, settings and style selection,
 * FFmpeg completions either delete a file or finish voice-clone recording, and billing product
 * details feed purchase analytics. A target of the wrong type for the chosen kind fails with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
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
import com.google.android.material.animation.AnimatableView
import com.google.common.collect.ImmutableList

import java.io.File

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class ActionRouter(
    val target: Any?,
    val kind: Int
) : androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, AnimatableView.Listener,
    ActivityResultCallback<ActivityResult>, ProductDetailsResponseListener, Consumer<CuesWithTiming>,
    FFmpegSessionCompleteCallback {

    /**
     * Each delivered cue is appended, in arrival order, to the ImmutableList builder held in
     * target.
     */
    override fun accept(cuesWithTiming: CuesWithTiming) {
        (target as ImmutableList.Builder<CuesWithTiming>).add(cuesWithTiming)
    }

    /**
     * A new adapter wraps the target ExtractorsFactory on every call, and the player id is not
     * used.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId): androidx.media3.exoplayer.source.ProgressiveMediaExtractor =
        BundledExtractorsAdapter(target as ExtractorsFactory)

    /**
     * Kind 26 deletes the target file whatever the session's return code was; every other kind
     * treats target as the voice-clone recording screen.
     */
    override fun apply(session: FFmpegSession) {
        when (kind) {
            26 -> {
                // The cast allows a null target, in which case nothing is deleted.
                val file = target as File?
                if (file != null) {
                    Utils.deleteFile(file.path)
                }
            }

            else -> {
                val activity = target as VoiceCloneRecordActivity
                if (ReturnCode.isSuccess(session.returnCode)) {
                    // File.listFiles returns null when the directory is missing or unreadable. An
                    // empty array leaves no sample.
                    // The merged sample is uploaded and saved as the user's voice.
                    val listFiles = VoiceCloneRecordActivity.getRecordingsDir(activity).listFiles(ReportFileFilter(7))
                    if (listFiles != null) {
                        // Only the first matching file is used, and listFiles gives no guaranteed
                        // order.
                        val voiceSample = if (listFiles.isEmpty()) null else listFiles[0]
                        voiceSample?.absolutePath?.let { activity.voiceCloneViewModel.value.saveVoiceSample(it) }
                    }
                } else {
                    // On failure the recording flow restarts: a UI task runs, the stored index and
                    // the in-memory index both go back to 1, and all recorded files are removed.
                    activity.runOnUiThread(VoiceCloneRecordTask(activity, 0))
                    activity.videoAiPreferences.putInt(1, "currentIndexVoiceClone")
                    activity.currentIndex = 1
                    activity.voiceCloneViewModel.value.deleteAllRecordedFiles()
                }
            }
        }
    }

    /**
     * Starting the animator again as soon as it ends makes it loop for as long as this listener
     * stays attached.
     */
    override fun onAnimationEnd() =
        (target as Animator?)!!.start()

    /**
     * Kind 9 is music picking, kind 11 is the settings screen, and any other kind is style
     * selection.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            9 -> {
                val activity = target as SelectMusicActivity
                // Any other result code is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.data?.let {
                        activity.onMusicPicked(it)
                    }
                }
            }
            11 -> {
                val activity = target as SettingsActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // The library screen opens unless the result explicitly carries true for
                    // isFromLibraryScreen, so a null intent or an absent extra also opens it.
                    if (result.data?.getBooleanExtra("isFromLibraryScreen", false) != true) {
                        activity.startActivity(Intent(activity, LibraryActivity::class.java))
                        activity.finish()
                    }
                }
            }
            else -> {
                // The chosen category and style are passed back to whatever started this screen,
                // and the screen then closes; with no result intent it stays open.
                val activity: Activity = target as ViewAllStylesActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val categoryName = data?.getStringExtra("CategoryName")
                    if (data != null) {
                        val styleData = IntentCompat.getParcelableExtra(data, "SelectedStyleData", StyleData::class.java)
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

    /**
     * Purchase analytics come from the first product's first subscription offer; an empty list
     * does nothing, and the billing result is not checked.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val subscriptionManager = target as SubscriptionManager
        if (productDetailsList.isEmpty()) return

        val subscriptionOfferDetails = productDetailsList[0].subscriptionOfferDetails
        val details = subscriptionOfferDetails?.get(0)
        val pricingPhases = details?.pricingPhases
        // With no offer details or no pricing phases, pricingPhaseList stays null and nothing is
        // logged.
        val pricingPhaseList = if (subscriptionOfferDetails != null && details != null && pricingPhases != null) {
            pricingPhases.pricingPhaseList
        } else {
            null
        }

        pricingPhaseList?.forEach {
            // Only phases with recurrence mode 1, which the Billing library defines as infinite
            // recurring, are logged.
            if (it.recurrenceMode == 1) {
                // The currency symbol is taken as the first character of the formatted price, so
                // "$4.99" gives "$".
                val currencySymbol = it.formattedPrice.substring(0, 1)
                // The division is done on Long micros before conversion, so the fraction is
                // dropped: 4990000 micros logs 4.0 here and "4" below.
                FBLogEventUtils.logPurchaseEvent(
                    ((it.priceAmountMicros / 1000000).toDouble()), subscriptionManager.context, (it.priceCurrencyCode)
                )
                FirebaseAnalyticsUtils.logSubscriptionEvent(
                    productDetailsList[0].productId,
                    productDetailsList[0].name, (it.priceAmountMicros / 1000000).toString(), currencySymbol
                )
            }
        }

    }
}
