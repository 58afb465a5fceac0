/*
 * One class serves three library callback interfaces and reuses first, second and index
 * differently for each. As a SynchronizationGuard critical section it forwards to a static
 * Uploader helper. As a ListenerSet event it chooses an analytics or player listener call by kind.
 * As an ActivityResultCallback it passes the result pair to a static DialogPresenter helper. The
 * interface in use fixes which types the fields must hold, and a mismatch throws
 * ClassCastException.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import kotlin.jvm.internal.Ref

class MultiActionCallback(
    private val first: Any?,
    private val second: Any?,
    private val index: Int,
    private val kind: Int
) : ListenerSet.Event<Any>, ActivityResultCallback<Any>,
    SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Stores the launcher reference in second and the request code in index, the layout that
     * onActivityResult casts back.
     */
    constructor(callbackManager: CallbackManager, requestCode: Int, launcherRef: Ref.ObjectRef<*>) : this(callbackManager, launcherRef, requestCode, 1)
    /**
     * This constructor sets kind 2, so invoke takes the Player.Listener branch with value passed
     * on as index.
     */
    constructor(positionInfo: Player.PositionInfo, otherPositionInfo: Player.PositionInfo, value: Int) : this(positionInfo, otherPositionInfo, value, 2)

    override fun execute(): Any? {
        // The fields are cast whatever the kind, so only instances built with an Uploader and a
        // TransportContext can run here.
        return Uploader.f(this.first as Uploader, this.second as TransportContext, this.index)
    }

    override fun invoke(obj: Any) {
        when (this.kind) {
            0 -> {
                val listener = obj as AnalyticsListener
                // Kind 0 expects first to be an EventTime and second a nullable MediaItem.
                DefaultAnalyticsCollector.I(this.first as AnalyticsListener.EventTime, this.second as MediaItem?, this.index, listener)
            }
            else -> {
                val listener = obj as Player.Listener
                SimpleBasePlayer.d(this.index, this.first as Player.PositionInfo, this.second as Player.PositionInfo, listener)
            }
        }
    }

    override fun onActivityResult(obj: Any) {
        @Suppress("UNCHECKED_CAST")
        val pair = obj as Pair<Int, Intent>
        DialogPresenter.a(this.first as CallbackManager, this.index, this.second as Ref.ObjectRef<*>, pair)
    }
}
