package unnamed

import android.content.Intent
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.PurchaseActivity

/**
 * Sharing from the library without a subscription (kind 3): the purchase screen opens instead.
 */
class VideoAction(
    private val activity: LibraryActivity,
    private val kind: Int,
    private val videoMain: VideoMain?,
    private val bgMusicUrl: String?
) : () -> Any? {
    override fun invoke(): Any? {
        activity.runOnUiThread {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java).putExtra("isPurchase", true))
        }
        return Unit
    }
}
