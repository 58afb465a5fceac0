package unnamed

import androidx.lifecycle.lifecycleScope
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.viewModel.getVideoMainDataFromFolderName
import com.bribetra.video.viewModel.setTempDataImagesTextAudio
import kotlinx.coroutines.launch

/**
 * Steps of the edit screen posted after a delay or onto the UI thread; kind picks the step.
 */
class ActivityRunnable(private val kind: Int, private val activity: EditVideoActivity) : Runnable {
    override fun run() {
        when (kind) {
            // The making reached 100%: the new video's parts are loaded and played.
            7 -> {
                activity.isGenerating = false
                activity.stopProgress()
                EditVideoActionRunnable(11, activity).run()
                activity.lifecycleScope.launch {
                    activity.viewModel.getVideoMainDataFromFolderName(activity.videoId)
                    activity.viewModel.setTempDataImagesTextAudio(activity.videoId, true)
                }
            }
            // The finalizing check once more.
            9 -> EditVideoActivityCallback(5, activity).invoke(null)
            // An edit was applied: the edited video is shown again.
            11 -> {
                EditVideoActionRunnable(11, activity).run()
                // The edit was saved to the video's row: the screen's copy takes its new file.
                activity.lifecycleScope.launch {
                    activity.viewModel.videoMainRepository.getVideoMainById(activity.videoId)?.finalUrl?.let { activity.currentVideo()?.finalUrl = it }
                    activity.currentVideo()?.finalUrl?.let { activity.loadVideo(it, true) }
                }
            }
            // The user kept the making going: its progress moves on.
            12 -> activity.handler?.post(activity.progressRunnable)
            // An edit is being applied.
            13 -> {
                Utils.hide(activity.binding.txtSave)
                EditVideoActionRunnable(13, activity).run()
            }
        }
    }
}
