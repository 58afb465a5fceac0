package unnamed

import com.bribetra.video.utils.DebugLog
import kotlin.jvm.internal.Ref

/**
 * Both kinds set finished before forwarding the string to callback; kind only changes the log
 * text. The shared Ref lets the caller see finished. A null (no clip) fails the cast, which the
 * caller's retry loop counts as a failed try.
 */
class ZoomEndCallback(val zoomCounter: Ref.IntRef, val finished: Ref.BooleanRef, val callback: (Any?) -> Any?, val kind: Int) : (String?) -> Unit {
    override fun invoke(p1: String?) {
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
