package unnamed

import android.net.Uri
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import com.bribetra.video.view.videoTrimmer.interfaces.VideoTrimmingListener
import java.io.File

class BackgroundTaskRunnable : Runnable {
    private val flag: Boolean
    private val kind: Int
    private val target: Any
    private val payload: Any

    /**
     * Flag is always false in this case and is passed as onExecuted's second argument.
     */
    constructor(p: Processor, id: WorkGenerationalId) {
        kind = 0
        flag = false
        target = p
        payload = id
    }

    constructor(cb: VideoTrimmingListener, success: Boolean, outputFile: File) {
        kind = 1
        flag = success
        target = cb
        payload = outputFile
    }

    override fun run() {
        when (kind) {
            0 -> {
                val processor = target as Processor
                val id = payload as WorkGenerationalId
                // Notifies every registered listener that the work has been executed
                synchronized(processor.mLock) {
                    for (listener in processor.mOuterListeners) {
                        listener.onExecuted(id, flag)
                    }
                }
            }
            else -> {
                val cb = target as VideoTrimmingListener
                val outputFile = payload as File
                // A failed trim reports a null Uri instead of the output file, so listeners must
                // accept null.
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
