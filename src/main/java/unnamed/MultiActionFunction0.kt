/*
 * Bundles several unrelated no-argument actions into one Function0, picking one by action and
 * casting owner and argument to the types that action expects. Action 0 and the default each build
 * a search paging source, for background music and for voices, from a repository's apiClient and a
 * query string, and return it. Every other action works by side effect and returns Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.pagingsource.SearchBackgroundMusicPagingSource
import com.bribetra.video.pagingsource.SearchVoiceListPagingSource
import com.bribetra.video.repository.BackgroundMusicRepository
import com.bribetra.video.repository.VoiceNewRepository
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.video.EditVideoActivity

class MultiActionFunction0(
    val owner: Any?,
    val argument: Any?,
    val action: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> SearchBackgroundMusicPagingSource((owner as BackgroundMusicRepository).apiClient, argument as String)
            1 -> {
                val activity = owner as EditVideoActivity
                activity.runOnUiThread(EditVideoRunnable(activity, argument as String, 2))
                Unit
            }
            2 -> {
                (owner as FireBaseUtils).fetchToken(argument as Function1<Any?, Any?>)
                Unit
            }
            3 -> {
                (owner as FireBaseUtils).initialize(argument as Context)
                Unit
            }
            4 -> {
                val activity = owner as LibraryActivity
                val videoImages = argument as VideoListWithCount
                // The progress dialog is shown before the export is requested, and the video id is
                // narrowed to Int with toInt.
                Utils.showCustomProgress(45.0, activity, activity.getString(R.string.exporting))
                activity.viewModel.exportVideo(videoImages.videoMain.id.toInt())
                Unit
            }
            5 -> {
                val context = argument as Context
                (owner as Function0<Any?>?)?.invoke()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.bribetra.video&reviewId=0")
                    // Pinning the intent to the Play Store package makes resolveActivity return
                    // null when that app is missing, so a toast is shown instead of calling
                    // startActivity.
                    intent.setPackage("com.android.vending")

                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, "No app available to handle this action", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            else -> SearchVoiceListPagingSource((owner as VoiceNewRepository).apiClient, argument as String)
        }
    }
}
