/*
 * Serves as one observer function for several LibraryActivity results, with kind choosing how the
 * untyped value is cast and handled. Kind 0 reloads videos, kind 1 shows the video list or the
 * empty state, and kind 2 checks the subscription before acting on a video, creating the billing
 * manager first if there is none. Kind 3 opens a returned video URL, kind 4 loads the video before
 * the current position, and any other kind reacts to the Boolean result of clearing all videos.
 * Each cast relies on the kind matching the value it is observed with.
 */
package unnamed

import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager

/** Observer callbacks of the library screen; [kind] selects the handled result. */
@Suppress("UNCHECKED_CAST")
class LibraryResultCallback(val activity: LibraryActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                Utils.dismissProgressDialog()
                activity.viewModel.loadVideos()
            }
            1 -> {
                val videos = it as List<VideoListWithCount>?
                if (videos?.isEmpty() == true) {
                    Utils.show(activity.binding.clNoData)
                    Utils.hide(activity.binding.clRcView)
                    // An empty local list triggers fetchVideos, so the empty state may later be
                    // replaced when this observer fires again.
                    activity.viewModel.fetchVideos(activity)
                } else {
                    Utils.hide(activity.binding.clNoData)
                    Utils.show(activity.binding.clRcView)
                    videos?.let {
                        activity.videoLibraryAdapter.videos = it
                        activity.videoLibraryAdapter.notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                val videoMain = it as VideoMain?
                val bgMusicUrl = videoMain?.bgMusicUrl
                val subscriptionManager = activity.subscriptionManager
                if (subscriptionManager != null) {
                    val onResult = LibraryVideoAction(activity, videoMain, bgMusicUrl, 1)
                    // Both callbacks receive the video and its background music URL, so the status
                    // answer can act on this video.
                    subscriptionManager.checkSubscriptionStatus(VideoAction(activity, 3, videoMain, bgMusicUrl), onResult)
                } else {
                    // Billing is not set up yet: create the manager and start its setup
                    val manager = SubscriptionManager(activity, activity)
                    activity.subscriptionManager = manager
                    // The current video is not handled in this pass; only the new manager is kept
                    // for later calls.
                    manager.startBillingSetup(ProviderFunction(6))
                }
            }
            3 -> {
                val videoUrl = it as String?
                if (!activity.isFinishing) Utils.hideLoader()
                if (!videoUrl.isNullOrEmpty()) {
                    activity.openVideo(activity, videoUrl, false)
                } else if (!activity.isFinishing) {
                    val msg = activity.getString(R.string.something_went_wrong)
                    activity.showErrorDialog(msg, false)
                }
            }
            4 -> {
                val videos = it as List<VideoMain>?
                try {
                    if (activity.videoPosition > 0) {
                        // videoPosition counts from 1; for example, videoPosition 3 loads the id
                        // of videos[2]. An index past the end throws, and the exception is caught
                        // and printed.
                        val videoId = videos?.get(activity.videoPosition - 1)?.id?.toInt()
                        videoId?.let { vid -> activity.viewModel.loadVideo(vid) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // True means the server deletion succeeded: the empty state is shown and the local
                // database is then cleared as well.
                if (it as Boolean) {
                    Utils.hide(activity.binding.layoutHeader.txtClear)
                    Utils.show(activity.binding.clNoData)
                    Utils.hide(activity.binding.clRcView)
                    Utils.dismissProgressDialog()
                    activity.viewModel.clearDatabase(activity)
                } else {
                    Utils.dismissProgressDialog()
                    val msg = activity.getString(R.string.something_went_wrong)
                    activity.showMessage(msg, false)
                }
            }
        }
    }
}
