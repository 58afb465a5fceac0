/*
 * Passes one trimmer view field to Utils.showFollowUpQuestions. Kind 0 uses questionTwoTextView
 * with "question 2", and other kinds use questionOneEditText with "question 1". Either case throws
 * if that view is null.
 */
package unnamed

import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView

class TrimmerViewRunnable(val context: android.content.Context, view: VideoTrimmerView, val kind: Int) : java.lang.Runnable {
    val v: BaseVideoTrimmerView = view

    override fun run() {
        when (kind) {
            0 -> {
                com.bribetra.video.utils.Utils.showFollowUpQuestions(context, v.questionTwoTextView!!, "question 2")
            }
            else -> {
                com.bribetra.video.utils.Utils.showFollowUpQuestions(context, v.questionOneEditText!!, "question 1")
            }
        }
    }
}
