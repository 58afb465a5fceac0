/*
 * When run, delivers a trimming result to a VideoTrimmingListener. The constructor fixes the
 * listener, a success flag and the output file, and run passes the file's Uri on success or null
 * on failure.
 */
package unnamed

import android.net.Uri
import com.bribetra.video.view.videoTrimmer.interfaces.VideoTrimmingListener
import java.io.File

class BackgroundTaskRunnable : Runnable {
    private val flag: Boolean
    private val kind: Int
    private val target: Any
    private val payload: Any

    constructor(cb: VideoTrimmingListener, success: Boolean, outputFile: File) {
        kind = 1
        flag = success
        target = cb
        payload = outputFile
    }

    override fun run() {
        when (kind) {
            else -> {
                val cb = target as VideoTrimmingListener
                val outputFile = payload as File
                val uri = if (flag) {
                    Uri.fromFile(outputFile)
                } else {
                    null
                }
                cb.onVideoTrimmed(uri)
            }
        }
    }
}
