package unnamed

import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.video.EditVideoActivity
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failures of the edit screen's tasks; kind 5: the story's language is unknown, so the captions
 * keep the default font.
 */
class ActivityFailureListener(private val kind: Int, private val activity: EditVideoActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            5 -> EditVideoActivityCallback(14, activity).invoke(VideoGenerationUtils.getFontForLanguage(""))
        }
    }
}
