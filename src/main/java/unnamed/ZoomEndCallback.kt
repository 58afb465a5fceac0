package unnamed

import com.bribetra.video.utils.DebugLog
import kotlin.jvm.internal.Ref

/**
 * Both kinds set finished before forwarding the string to callback; kind only changes the log
 * text. The shared Ref lets the caller see finished.
 */
class ZoomEndCallback(val zoomCounter: Ref.IntRef, val finished: Ref.BooleanRef, val callback: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val str = p1 as String
        return when (kind) {
            0 -> {
                DebugLog.log("Download OpenGL video Zoom End ......." + this.zoomCounter.element)
                this.finished.element = true
                this.callback(str)
                Unit
            }
            else -> {
                DebugLog.log("OpenGL video Zoom End ......." + this.zoomCounter.element)
                this.finished.element = true
                this.callback(str)
                Unit
            }
        }
    }
}
