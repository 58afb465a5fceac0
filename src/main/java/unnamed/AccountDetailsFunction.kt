/*
 * Handles one-argument callbacks for AccountDetailsActivity, with the action fixed by the mode
 * chosen at construction. Each mode casts the argument to the type it expects. Modes 0 and any
 * unlisted mode post work to the UI thread through AccountDetailsRunnable. Modes 1 and 2 close the
 * progress dialog and show a message. Mode 3 posts a delayed success message, and mode 4 fills the
 * storage line and starts a subscription check.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity

class AccountDetailsFunction(private val activity: AccountDetailsActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The argument must be a non-null String or the cast throws. The UI change is
                // posted to the UI thread through AccountDetailsRunnable mode 4, which shows the
                // unlimited texts.
                val id = p1 as String
                activity.runOnUiThread(AccountDetailsRunnable(activity, 4))
            }
            1 -> {
                val message = p1 as String
                Utils.dismissProgressDialog()
                Utils.showValidationMessageWithDefaults(activity, message, false)
            }
            2 -> {
                val message = p1 as String?
                Utils.dismissProgressDialog()
                activity.showMessage(message.toString(), false)
            }
            3 -> {
                // Only an explicit true posts the message; false or null does nothing.
                // AccountDetailsRunnable mode 1 then runs one second later on the main looper.
                val isDataDeleted = p1 as Boolean?
                if (isDataDeleted == true) {
                    @Suppress("DEPRECATION")
                    Handler(Looper.getMainLooper()).postDelayed(AccountDetailsRunnable(activity, 1), 1000)
                }
            }
            4 -> {
                val l = p1 as Long
                // This is copied onto the activity before the subscription check starts, so that
                // AccountDetailsRunnable mode 2 reads the current count. That runnable is reached
                // through AccountDetailsTask mode 0.
                activity.videoCount = activity.viewModel.videoCount
                activity.subscriptionManager?.checkSubscriptionStatus(AccountDetailsTask(activity, 0), AccountDetailsFunction(activity, 0))
                val videoCount = activity.viewModel.videoCount.toString()
                // Picks the largest binary unit that l reaches and formats with two decimals in
                // the default locale. For example, 1023 gives "1023 B", 1536 gives "1.50 KB" and
                // 5242880 gives "5.00 MB".
                val formattedStorageSize = if (l < 1024) {
                    "$l B"
                } else if (l < 1024 * 1024) {
                    val sizeInKB = l.toDouble() / 1024
                    String.format("%.2f", sizeInKB) + " KB"
                } else if (l < 1024 * 1024 * 1024) {
                    val sizeInMB = l.toDouble() / (1024 * 1024)
                    String.format("%.2f", sizeInMB) + " MB"
                } else {
                    val sizeInGB = l.toDouble() / (1024 * 1024 * 1024)
                    String.format("%.2f", sizeInGB) + " GB"
                }
                Utils.show(activity.binding.txtVideoStorage)
                activity.binding.txtVideoStorage.text = activity.getString(R.string.video_storage_1_30_mb, videoCount, formattedStorageSize)
            }
            else -> {
                val message = p1 as String
                activity.runOnUiThread(AccountDetailsRunnable(activity, 5))
            }
        }
    }
}
