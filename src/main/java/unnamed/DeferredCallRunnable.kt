/*
 * Runs one of three deferred calls chosen by kind and casts the five untyped arguments to what
 * that branch needs. Kind 1 and any other kind pass their arguments straight to OidcSecurityUtil.a
 * and SessionToken.a. Kind 0 releases an AudioTrack and then does follow-up work that runs even
 * when the release throws.
 */
package unnamed

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.session.SessionToken
import androidx.media3.session.legacy.MediaControllerCompat
import androidx.media3.session.legacy.MediaSessionCompat
import com.facebook.internal.security.OidcSecurityUtil
import com.google.common.util.concurrent.SettableFuture
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/** Runs one of several deferred calls, selected by [kind]. */
class DeferredCallRunnable(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val url = first as URL
                val result = second as Ref.ObjectRef<*>
                val key = third as String
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                OidcSecurityUtil.a(url, result, key, lock, condition)
            }

            0 -> {
                val audioTrack = first as AudioTrack
                val listener = second as AudioSink.Listener?
                val handler = third as Handler
                val config = fourth as AudioSink.AudioTrackConfig
                val releasedCondition = fifth as ConditionVariable
                // Flushing comes before release. The finally block below runs even if either call
                // throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The event is posted only when a listener exists and the handler's looper
                    // thread is still alive.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(AudioSinkEventRunnable(listener, config, 18))
                    }
                    // releasedCondition.e() is called before the shared count under the m0 lock is
                    // updated.
                    releasedCondition.e()
                    // The decrement of o0 happens while holding the lock on m0. The call that
                    // brings o0 to 0 calls shutdown on n0 and then sets n0 to null.
                    synchronized(DefaultAudioSink.m0) {
                        DefaultAudioSink.o0--
                        if (DefaultAudioSink.o0 == 0) {
                            DefaultAudioSink.n0.shutdown()
                            DefaultAudioSink.n0 = null
                        }
                    }
                }
            }

            else -> {
                val context = first as Context
                val name = second as String
                val token = third as MediaSessionCompat.Token?
                val controller = fourth as MediaControllerCompat
                val future = fifth as SettableFuture<*>
                SessionToken.a(context, name, token, controller, future)
            }
        }
    }
}
