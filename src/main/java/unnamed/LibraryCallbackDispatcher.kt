package unnamed

import androidx.core.graphics.Insets
import com.bribetra.video.utils.DebugLog

/**
 * Kind selects behaviour only in then, apply(Any?), fromBundle and createExtractors. The other
 * overrides ignore it.
 */
class LibraryCallbackDispatcher(val kind: Int): androidx.media3.extractor.ExtractorsFactory, com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, androidx.core.view.OnApplyWindowInsetsListener,
    com.google.firebase.firestore.util.Function<kotlin.Any?, kotlin.Any?> , com.google.android.exoplayer2.util.ListenerSet.Event<kotlin.Any?>, com.android.billingclient.api.AcknowledgePurchaseResponseListener, com.google.android.material.textfield.TextInputLayout.LengthCounter, com.google.android.gms.tasks.Continuation<kotlin.Any?, kotlin.Any?>,
    com.arthenica.ffmpegkit.StatisticsCallback {

    /**
     * Kind 26 goes to Transaction. Every other kind goes to Util.
     */
    override fun then(p0: com.google.android.gms.tasks.Task<Any?>): Any? { when(kind) { 26 -> { return com.google.firebase.firestore.core.Transaction.b(p0) } else -> return com.google.firebase.firestore.util.Util.e(p0) } }
    /**
     * Acknowledgement results are ignored.
     */
    override fun onAcknowledgePurchaseResponse(p0: com.android.billingclient.api.BillingResult) {}
    override fun countLength(p0: android.text.Editable?): kotlin.Int { return com.google.android.material.textfield.TextInputLayout.b(p0) }
    override fun apply(p0: kotlin.Any?): kotlin.Any? {
        when(kind) {
            10 -> return com.google.firebase.firestore.local.SQLitePersistence.a(p0 as android.database.Cursor)
            else -> return com.google.firebase.firestore.local.SQLitePersistence.b(p0 as android.database.Cursor)
        }
    }

    /**
     * p0 must be a Player.Listener, or the cast throws.
     */
    override fun invoke(p0: kotlin.Any?) { (p0 as com.google.android.exoplayer2.Player.Listener).onRenderedFirstFrame() }
    /**
     * Each kind restores one Bundleable type. Kinds not listed fall through to Tracks.Group.
     */
    override fun fromBundle(p0: android.os.Bundle): com.google.android.exoplayer2.Bundleable {
        when (kind) {
            2 -> return com.google.android.exoplayer2.PercentageRating.fromBundle(p0)
            // PlaybackException is rebuilt through its Bundle constructor instead of fromBundle.
            4 -> return com.google.android.exoplayer2.PlaybackException(p0)
            5 -> return com.google.android.exoplayer2.PlaybackParameters.fromBundle(p0)
            6 -> return com.google.android.exoplayer2.Player.Commands.fromBundle(p0)
            7 -> return com.google.android.exoplayer2.Player.PositionInfo.fromBundle(p0)
            9 -> return com.google.android.exoplayer2.Rating.fromBundle(p0)
            13 -> return com.google.android.exoplayer2.StarRating.fromBundle(p0)
            16 -> return com.google.android.exoplayer2.ThumbRating.fromBundle(p0)
            17 -> return com.google.android.exoplayer2.Timeline.fromBundle(p0)
            18 -> return com.google.android.exoplayer2.Timeline.Period.fromBundle(p0)
            19 -> return com.google.android.exoplayer2.Timeline.Window.fromBundle(p0)
            20 -> return com.google.android.exoplayer2.source.TrackGroup.fromBundle(p0)
            21 -> return com.google.android.exoplayer2.source.TrackGroupArray.fromBundle(p0)
            22 -> return com.google.android.exoplayer2.trackselection.TrackSelectionOverride.fromBundle(p0)
            23 -> return com.google.android.exoplayer2.trackselection.TrackSelectionParameters.fromBundle(p0)
            24 -> return com.google.android.exoplayer2.Tracks.fromBundle(p0)
            else -> return com.google.android.exoplayer2.Tracks.Group.fromBundle(p0)
        }
    }
    override fun onApplyWindowInsets(v: android.view.View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // Pads the view by the system bar insets and returns the insets unconsumed, so children
        // still receive them.
        val insets: Insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());  v.setPadding(insets.left, insets.top, insets.right, insets.bottom); return windowInsets
    }
    override fun createExtractors(): Array<androidx.media3.extractor.Extractor> {
        // Extractors built here do not parse subtitles.
        val singleton = androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED
        // Each kind yields exactly one extractor, so no format sniffing happens: 0 is MP4, 1 is
        // Ogg, 8 is PS, and all other kinds are TS.
        when (kind) {
            0 -> return arrayOf(androidx.media3.extractor.mp4.Mp4Extractor(16, singleton))
            1 -> return arrayOf(androidx.media3.extractor.ogg.OggExtractor())
            8 -> return arrayOf(androidx.media3.extractor.ts.PsExtractor())
            else -> return arrayOf(androidx.media3.extractor.ts.TsExtractor(1, singleton, androidx.media3.common.util.TimestampAdjuster(0L), androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory(com.google.common.collect.ImmutableList.of())))
        }
    }
    override fun apply(p0: com.arthenica.ffmpegkit.Statistics) {
        // Logged on every statistics callback during the final merge.
        DebugLog.log("--- Final video merge statistic log ----  $p0")
    }
}
