/*
 * Runs one of two cleanup jobs, chosen by which constructor built it. Kind 0 deletes each listed
 * path and removes it from the list, then checks the output's duration, saves the final video
 * through the view model and closes the progress dialog. Kind 1 deletes the paths and records
 * androidid through insertRecordInReset, launched in the view model's coroutine scope.
 */
package unnamed

import com.bribetra.video.utils.Constants
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import androidx.lifecycle.viewModelScope
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.insertRecordInReset
import kotlinx.coroutines.launch

class CleanupRunnable :
    Runnable {
    val kind: Int
    val android: ArrayList<String>?
    val target: VideoProcessingViewModel
    val androidid: String

    /**
     * The two constructors differ only in parameter order: target before androidid gives kind 1,
     * while androidid before target gives kind 0.
     */
    constructor(android: ArrayList<String>?, target: VideoProcessingViewModel, androidid: String) {
        kind = 1
        this.android = android
        this.target = target
        this.androidid = androidid
    }

    constructor(android: ArrayList<String>?, androidid: String, target: VideoProcessingViewModel) {
        kind = 0
        this.android = android
        this.androidid = androidid
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                val iterator = android?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    val str = iterator.next()
                    Utils.deleteFile(str)
                    iterator.remove()
                }
                val expectedDurationMs =
                    (Constants.defaultFps).toDouble()
                var isVideoPlayable: Boolean
                try {
                    val videoDuration =
                        VideoGenerationUtils.getMediaDuration(androidid)
                    // The check passes when the duration is at least the defaultFps value minus
                    // 3.0; for a value of 30, any duration of 27.0 or more passes. A failed read
                    // counts as not playable.
                    isVideoPlayable = videoDuration >= expectedDurationMs - 3.0
                } catch (e: Exception) {
                    e.printStackTrace()
                    isVideoPlayable = false
                }
                // Chunked mode saves the video whatever the check gave; otherwise only a file that
                // passed the check is saved.
                if (target.isChunkedMode) {
                    target.isVideoCompleteSent = false
                    target.saveFinalVideoDatabase(androidid)
                } else if (isVideoPlayable) {
                    target.isVideoCompleteSent = false
                    target.saveFinalVideoDatabase(androidid)
                }
                Utils.dismissProgressDialog()
            }

            else -> {
                // This path needs a non-null list and, unlike kind 0, leaves the paths in it.
                val lastIterator = android!!.iterator()
                while (lastIterator.hasNext()) {
                    val lastPath = lastIterator.next()
                    Utils.deleteFile(lastPath)
                }
                target.viewModelScope.launch { target.insertRecordInReset(androidid) }
            }
        }
    }
}
