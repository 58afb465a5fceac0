/*
 * Puts three unrelated listeners in one class: a billing acknowledgement that does nothing, a
 * window-insets handler, and an FFmpegKit statistics callback that logs each Statistics object.
 */
package unnamed

import androidx.core.graphics.Insets
import com.bribetra.video.utils.DebugLog

/**
 * The app's callbacks; kind is kept for the callers that pass it.
 */
class LibraryCallbackDispatcher(val kind: Int): androidx.core.view.OnApplyWindowInsetsListener,
    com.android.billingclient.api.AcknowledgePurchaseResponseListener,
    com.arthenica.ffmpegkit.StatisticsCallback {

    override fun onAcknowledgePurchaseResponse(p0: com.android.billingclient.api.BillingResult) {}
    override fun onApplyWindowInsets(v: android.view.View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // A 24 px status bar and a 48 px navigation bar give top padding 24 and bottom padding 48.
        // The insets are returned unconsumed, so child views still get them.
        val insets: Insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());  v.setPadding(insets.left, insets.top, insets.right, insets.bottom); return windowInsets
    }
    override fun apply(p0: com.arthenica.ffmpegkit.Statistics) {
        DebugLog.log("--- Final video merge statistic log ----  $p0")
    }
}
