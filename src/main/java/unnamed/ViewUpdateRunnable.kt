package unnamed

import com.bribetra.video.R
import com.bribetra.video.databinding.VideoProcessingViewBinding
import com.bribetra.video.view.video.EditVideoActivity

/**
 * Kind 5: shows the stage of the making that a percentage stands for: writing the story, the
 * images, the voice-over, then finalizing.
 */
class ViewUpdateRunnable(
    private val binding: VideoProcessingViewBinding,
    private val value: Int,
    private val activity: EditVideoActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val stage = activity.getString(
                    when {
                        value < 25 -> R.string.writing_a_story
                        value < 50 -> R.string.progress_mes_image_genrent
                        value < 75 -> R.string.creating_a_voiceover
                        else -> R.string.finalizing
                    }
                )
                if (binding.progressText.text.toString() != stage) {
                    TaskRunner(binding, 7, stage, activity).run()
                }
            }
        }
    }
}
