/*
 * A Runnable that carries out one of nineteen UI or state actions on an EditVideoActivity, chosen
 * by the integer code given at construction; codes 0 to 18 each have a branch, and any other code
 * moves on to the next scene. Every branch reads or changes the activity's binding, flags and
 * counters, so the actions share state through that one activity. Some actions chain: action 7
 * posts action 14, and action 9 posts action 15. Action 4 checks and pads the trim selection
 * before it runs trimVideo on BackgroundExecutor.
 */
package unnamed

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.util.Log
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.bribetra.video.R
import com.bribetra.video.utils.Constants
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.BackgroundExecutor

class EditVideoActionRunnable(
    val action: Int,
    val activity: EditVideoActivity,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Restores the editing screen: the processing panel, image preview and export
                // button go away and the save button is shown.
                Utils.hide(activity.binding.videoProcessing.root)
                Utils.makeInvisible(activity.binding.videoTrimmer.linearLayoutBottom!!)
                Utils.hide(activity.binding.videoImageView.root)
                Utils.hide(activity.binding.txtExport)
                Utils.show(activity.binding.txtSave)
            }

            1 -> {
                // The progress display is skipped while the activity is finishing; actions 6 and
                // 17 use the same guard.
                if (!activity.isFinishing) {
                    Utils.showCustomProgress(45.0, activity, activity.getString(R.string.generating))
                }
            }

            2 -> {
                // The counter grows on each reload and is set back to 0 by actions 9 and 14.
                activity.retryCount += 1
                activity.reloadVideo()
            }

            3 -> {
                activity.binding.videoTrimmer.pauseVideo()
                // Tracks are applied only when pendingTracks is non-null; otherwise this action
                // only pauses playback.
                activity.pendingTracks?.let { activity.applyTracks(it) }
            }

            4 -> {
                Utils.showProgressDialog(activity)
                val videoTrimmer = activity.binding.videoTrimmer
                // Both positions are in milliseconds. For example, a start of 2000 and an end of
                // 6500 give 4500, which falls below the 5000 limit.
                val cropDifference = videoTrimmer.endPosition - videoTrimmer.startPosition
                Log.e("cropDifference", cropDifference.toString())
                // Selections under 5000 ms are rejected, and the listener gets null instead of a
                // trimmed result.
                if (cropDifference < 5000) {
                    // The dialog opened at the top of this action is dismissed before rejecting,
                    // because no trim will run to close it.
                    Utils.dismissProgressDialog()
                    Toast.makeText(
                        videoTrimmer.context,
                        R.string.can_t_crop_the_video_less_then_5_seconds,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Requires trimmingListener to be set; a null listener throws here.
                    videoTrimmer.trimmingListener!!.onVideoTrimmed(null)
                } else {
                    videoTrimmer.pauseVideo()
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(videoTrimmer.context, videoTrimmer.videoUri)
                    // Duration is read from the file itself, in milliseconds, and a missing value
                    // throws on the non-null assertion.
                    val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    mediaMetadataRetriever.release()
                    val offset = videoTrimmer.initialOffset
                    // Pad the selection by what is missing to one second: at the end if the video allows it, else at the start
                    if (offset < 1000) {
                        // With an offset of 400, remaining is 600. With a duration of 10000 and an
                        // end of 9000, the 1000 ms left exceeds 600, so the end becomes 9600. With
                        // an end of 9500 and a start of 3000, only 500 ms is left, so the start
                        // becomes 2400 instead. If neither side has room, the selection is
                        // unchanged.
                        val remaining = 1000 - offset
                        if (duration - videoTrimmer.endPosition > remaining) {
                            videoTrimmer.endPosition += remaining
                        } else if (videoTrimmer.startPosition > remaining) {
                            videoTrimmer.startPosition -= remaining
                        }
                    }
                    // Trimming runs off the calling thread; the progress dialog shown above stays
                    // open meanwhile.
                    val task = Runnable { videoTrimmer.trimVideo() }
                    BackgroundExecutor.execute(task)
                }
            }

            5 -> {
                activity.binding.videoTrimmer.pauseVideo()
                activity.binding.videoTrimmer.stopVideo()
                Utils.hide(activity.binding.txtExport)
                Utils.showCustomProgress(
                    Constants.defaultFps,
                    activity,
                    activity.getString(R.string.generating)
                )
            }

            6 -> {
                if (!activity.isFinishing) {
                    Utils.showCustomProgress(45.0, activity, activity.getString(R.string.generating))
                }
            }

            7 -> {
                activity.releaseVideo()
                // Releases the video first, then posts action 14 to rebuild the preview layout.
                activity.runOnUiThread(
                    EditVideoActionRunnable(14, activity)
                )
            }

            8 -> {
                // Shows nothing when progressDialog is null.
                activity.progressDialog?.show()
            }

            9 -> {
                val binding = activity.binding
                // Without a preview the start-to-end scene plays; with one, the editing views are
                // hidden and the edit scene plays instead.
                if (!activity.isPreviewing) {
                    val motionLayout: MotionLayout = binding.motionLayout
                    TransitionManager.beginDelayedTransition(motionLayout, null)
                    motionLayout.setTransition(R.id.start, R.id.end)
                    motionLayout.transitionToEnd()
                } else {
                    Utils.makeInvisible(binding.videoProcessing.root)
                    Utils.show(binding.txtWatermarkText)
                    binding.txtWatermarkText.setTextColor(
                        ContextCompat.getColor(
                            binding.txtWatermarkText.context,
                            R.color.watermark_text_color
                        )
                    )
                    Utils.makeInvisible(binding.videoTrimmer)
                    Utils.makeInvisible(binding.videoImageView.root)
                    Utils.makeInvisible(binding.txtExport)
                    Utils.hide(binding.txtSave)
                    TransitionManager.beginDelayedTransition(binding.motionLayout, null)
                    binding.motionLayout.setTransition(R.id.editVideoStart, R.id.editVideoEnd)
                    binding.motionLayout.transitionToEnd()
                }
                // Resets the scene, progress and retry state so a new export starts from zero.
                activity.currentSceneIndex = 0
                activity.trimProgress = 0
                activity.exportProgress = 0
                activity.retryCount = 0
                activity.isExportReady = false
                // On the main thread runOnUiThread runs onExportReady at once, before the flags below
                // are set; onExportReady reads none of them.
                activity.runOnUiThread(EditVideoActionRunnable(15, activity))

                activity.isAwaitingResult = true
                activity.isGenerating = false
                activity.isTrimmerVisible = true
                // Controls stay disabled until action 11 enables them again.
                activity.setControlsEnabled(false)
            }

            10 -> {
                val tempVideos = activity.videoAiPreferences.getTempVideoDataModels()
                // True if even one stored video still lacks a zoom URL.
                val stillNeedsZoomApply = tempVideos.any { it.zoomVideoURL == null }
                // The steps are checked in order: audio first, then zoom, then the default path.
                // Reading index 0 requires at least one stored video.
                if (VideoGenerationUtils.getMediaDuration(tempVideos[0].audioFilePath) == 0.0) {
                    activity.videoGenerator.startAudioGeneration(activity.sourcePath, activity.currentScene.toString())
                } else if (stillNeedsZoomApply) {
                    activity.videoGenerator.startVideoGeneration(activity.currentScene.toString())
                } else {
                    activity.videoGenerator.startDefaultGeneration()
                }
            }

            11 -> {
                val binding = activity.binding
                // Follows the preview layout of action 9 but also shows the demo panel. It
                // finishes in an idle state with generation off, the spinner hidden, save shown
                // again and controls enabled.
                Utils.show(binding.phase2Demo.main)
                Utils.makeInvisible(binding.videoProcessing.root)
                Utils.show(binding.txtWatermarkText)
                binding.txtWatermarkText.setTextColor(
                    ContextCompat.getColor(binding.txtWatermarkText.context, R.color.watermark_text_color)
                )
                Utils.makeInvisible(binding.videoTrimmer)
                Utils.makeInvisible(binding.videoImageView.root)
                Utils.makeInvisible(binding.txtExport)
                Utils.makeInvisible(binding.txtSave)
                TransitionManager.beginDelayedTransition(binding.motionLayout, null)
                binding.motionLayout.setTransition(R.id.editVideoStart, R.id.editVideoEnd)
                binding.motionLayout.transitionToEnd()
                activity.isGenerating = false
                Utils.hide(binding.spinKit)
                Utils.show(binding.txtSave)
                activity.setControlsEnabled(true)
            }

            12 -> {
                // Both players are paused so that neither keeps playing behind the purchase
                // screen.
                activity.binding.videoTrimmer.pauseVideo()
                activity.binding.videoImageView.videoView.pause()
                // The screen is opened with the isPurchase extra set to true.
                activity.startActivity(
                    Intent(activity, PurchaseActivity::class.java).putExtra("isPurchase", true)
                )
            }

            13 -> {
                // Shows the saving progress before pausing the trimmer.
                Utils.showCustomProgress(60.0, activity, activity.getString(R.string.saving))
                activity.binding.videoTrimmer.pauseVideo()
            }

            14 -> {
                val binding = activity.binding
                Utils.makeInvisible(binding.videoTrimmer)
                Utils.show(binding.txtWatermarkText)
                // Hides the progress details and text inside the processing panel, then makes the
                // whole panel invisible.
                Utils.hide(binding.videoProcessing.itemProgressDetails)
                Utils.hide(binding.videoProcessing.text)
                Utils.makeInvisible(binding.txtExport)
                Utils.makeInvisible(binding.videoProcessing.root)
                Utils.show(binding.videoImageView.root)
                // The scene transition runs only when not previewing, matching the first branch of
                // action 9.
                if (!activity.isPreviewing) {
                    val motionLayout: MotionLayout = binding.motionLayout
                    TransitionManager.beginDelayedTransition(motionLayout, null)
                    motionLayout.setTransition(R.id.start, R.id.end)
                    motionLayout.transitionToEnd()
                }
                binding.previewImage.background = ContextCompat.getDrawable(activity, R.drawable.icon_bg)

                val color = activity.resources.getColor(R.color.watermark_text_color, null)
                binding.txtWatermarkText.setTextColor(color)
                activity.pendingTracks?.let { activity.applyTracks(it) }
                activity.isAwaitingResult = true
                activity.retryCount = 0
                // Resets the dot counter and removes runnableDot from dotHandler, so no queued dot
                // update fires after this.
                Utils.dotIndex = 0
                Utils.dotHandler.removeCallbacks(Utils.runnableDot)
                activity.setControlsEnabled(false)
            }

            15 -> {
                // Posted by action 9 once its counters are reset.
                activity.onExportReady()
            }

            16 -> {
                // Marks the export as running before the exporting progress appears.
                activity.isExporting = true
                Utils.showCustomProgress(45.0, activity, activity.getString(R.string.exporting))
            }

            17 -> {
                if (!activity.isFinishing) {
                    // The flag is set only when the progress is actually shown; actions 9 and 11
                    // clear it.
                    activity.isGenerating = true
                    Utils.showCustomProgress(45.0, activity, activity.getString(R.string.generating))
                }
            }

            18 -> {
                activity.stopPlayback()
                // The index is -1 so that the increment in the default branch makes the next
                // played scene index 0.
                activity.currentSceneIndex = -1
                activity.trimProgress = 0
                Utils.hide(activity.binding.videoProcessing.root)
                Utils.makeInvisible(activity.binding.videoImageView.root)
                Utils.show(activity.binding.videoTrimmer)
                Utils.show(activity.binding.txtExport)
                Utils.hide(activity.binding.spinKit)
                // Clears the status text along with the spinner and buffering dots before export
                // preparation restarts from sourcePath.
                activity.statusMessage = ""
                Utils.hideBufferingDots(activity.binding.bufferingDialog.root)
                activity.prepareExport(activity.sourcePath)
                // Enables the trimmer's follow-up question display and asks the view model to load
                // suggestions for it.
                activity.binding.videoTrimmer.setIsShowFollowUpQuestion(true)
                activity.viewModel.loadFollowUpSuggestions()
            }

            else -> {
                // Any code outside 0 to 18 lands here, so each such run advances exactly one scene
                // before playNextScene reads the index.
                activity.currentSceneIndex += 1
                activity.playNextScene()
            }
        }
    }
}
