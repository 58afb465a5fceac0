/*
 * When invoked as a no-argument function, runs one of the editing screen's actions, picked by
 * kind. Kinds 2 and 6 both only set the isRating preference. Kind 3 posts ActivityRunnable 12 to
 * the UI thread. Any kind above 6, for example 7, pauses the trimmer and opens the purchase screen
 * with isPurchase set.
 */
package unnamed

import android.content.Intent
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.video.EditVideoActivity

class EditVideoActionCallback(
    private val kind: Int,
    private val activity: EditVideoActivity
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // On cancel, the indices go to -1 and isCanceled is stored before FFmpeg is
                // stopped. finish runs last, so playback, coroutines, temp files and the view
                // model's processing state are all cleared before the screen closes.
                activity.lastIndex = -1
                activity.currentIndex = -1
                activity.videoAiPreferences.putBoolean("isCanceled", true)
                // Cancels every running FFmpeg session
                FFmpegKitConfig.nativeFFmpegCancel(0L)
                activity.viewModel.scriptPrompts.clear()
                activity.viewModel.tempList.clear()
                activity.stopPlayback()
                activity.viewModel.cancelCoroutines()
                activity.clearTempFiles()
                activity.viewModel.resetProcessing()
                activity.finish()
            }

            1 -> activity.handlePositiveAction()
            2 -> activity.videoAiPreferences.putBoolean("isRating", true)
            3 -> activity.runOnUiThread(ActivityRunnable(12, activity))

            4 -> {
                activity.viewModel.let {
                    // Needs a non-empty pendingSceneList, otherwise this throws.
                    it.addWatermarkToVideo(
                        activity.viewModel.pendingSceneList[0].finalUrl
                            ?: "",
                        activity.viewModel.pendingSceneList[0].bgMusicUrl
                            ?: "",
                        false,
                        true
                    )
                }
            }

            5 -> activity.viewModel.resumeProcessing()
            6 -> activity.videoAiPreferences.putBoolean("isRating", true)
            else -> {
                activity.binding.videoTrimmer.pauseVideo()
                activity.startActivity(
                    Intent(activity, PurchaseActivity::class.java).putExtra(
                        "isPurchase", true
                    )
                )
            }
        }
    }
}
