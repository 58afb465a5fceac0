/*
 * Wraps one of several small actions as a no-argument Function0 so it can be passed around as a
 * callback; kind picks the action and owner is cast to the type that action needs. Kinds 0 to 4
 * and the fallback run a side effect and return Unit, while kind 5 only builds an Intent. Any kind
 * other than 0 to 5 takes the last branch and casts owner to ScriptEditorActivity, so a wrong
 * owner type throws ClassCastException.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.adapter.CustomDialogAdapter
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.Library2Activity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.ScriptEditorActivity
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.example.mediasessionlibrary.events.MediaEventHandle
import com.example.mediasessionlibrary.service.MediaPlayService

class ActivityActionFunction(val owner: Any, val kind: Int) : Function0<Any> {
    override fun invoke() : Any {
        return when (kind) {
            0 -> {
                (owner as FireBaseUtils).fetchData()
                Unit
            }
            1 -> {
                (owner as CustomDialogAdapter).firstBind = false
                Unit
            }
            2 -> {
                (owner as HomeScreenActivity).startActivity(
                    Intent((owner as HomeScreenActivity), PurchaseActivity::class.java).putExtra("isPurchase", true)
                )
                Unit
            }
            3 -> {
                (((owner as Library2Activity).viewModelLazy.value) as VideoProcessingViewModel).allPartVideoCreate((owner as Library2Activity).videoId, true)
                Unit
            }
            4 -> {
                ((owner as LibraryActivity).videoAiPreferences).putBoolean("isRating", true)
                Unit
            }
            // Only branch whose result is not Unit: the Intent targets MediaPlayService with the
            // session action set, and it is returned without being started.
            5 -> Intent((owner as MediaEventHandle).context, MediaPlayService::class.java).setAction("androidx.media3.session.MediaSessionService")
            else -> {
                (owner as ScriptEditorActivity).startActivity(Intent((owner as ScriptEditorActivity), PurchaseActivity::class.java))
                Unit
            }
        }
    }
}
