package unnamed

import android.graphics.Color
import android.os.HandlerThread
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.room.InvalidationTracker
import com.adapty.internal.utils.LifecycleManager
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.Logger
import com.bugsnag.android.LaunchCrashTracker
import com.bugsnag.android.ndk.NativeBridge
import com.bribetra.video.R
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.SelectMusicActivity
import com.bribetra.video.view.fragment.LauncherScreen1ClickableSpan
import com.bribetra.video.view.fragment.LauncherScreen1Fragment
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.util.concurrent.Futures
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager
import java.io.InputStream
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.Semaphore

/**
 * Each mode casts obj to a different type. A mode paired with the wrong object throws
 * ClassCastException. Mode 29 and above falls through to TextInputLayout.
 */
class LifecycleCleanupRunnable(
    private val obj: Any,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                Futures.b(obj as Future<*>)
            }

            1 -> {
                (obj as HlsSampleStreamWrapper.Callback).onPrepared()
            }

            2 -> {
                val scheduler = obj as IndexBackfiller.Scheduler
                IndexBackfiller.Scheduler.a(scheduler)
            }

            3 -> {
                val invalidationTrackerObj = obj as InvalidationTracker
                // Two locks are held at once, m on the tracker first and then the observed table
                // tracker. Any other code that takes both must use the same order.
                synchronized(invalidationTrackerObj.m) {
                    invalidationTrackerObj.h = false
                    val observedTableTracker = invalidationTrackerObj.j
                    synchronized(observedTableTracker) {
                        Arrays.fill(observedTableTracker.b, false)
                        observedTableTracker.d = true
                    }
                    invalidationTrackerObj.i?.close()
                }
            }

            4 -> {
                (obj as LaunchCrashTracker).b()
            }

            5 -> {
                val fragment = obj as LauncherScreen1Fragment
                val subtitleTextView = fragment.binding.subtitleText
                val text = subtitleTextView.text.toString()
                val spannable = SpannableString(text)

                // These fixed offsets select characters 27 to 49 of the subtitle string. A
                // 40-character translation fails the check below, so the span is skipped and
                // logged, but the text is still set.
                val start = 27
                val end = 49
                val length = text.length
                val clickedSpan = LauncherScreen1ClickableSpan(fragment)

                // start is always below end, so this check only guards against text shorter than
                // 49 characters.
                if (start <= length && end <= length) {
                    spannable.setSpan(clickedSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    DebugLog.log("SpannableError Invalid range: start=$start, end=$end, length=$length")
                }

                // The transparent highlight hides the tap flash. LinkMovementMethod is required
                // for the ClickableSpan to receive clicks at all.
                subtitleTextView.highlightColor = Color.TRANSPARENT
                subtitleTextView.text = spannable
                subtitleTextView.movementMethod = LinkMovementMethod.getInstance()
            }

            6 -> {
                val activity = obj as LibraryActivity
                // The progress value is a fixed 45.0, not measured.
                Utils.showCustomProgress(45.0, activity, activity.getString(R.string.exporting))
            }

            7 -> {
                LifecycleManager.a(obj as LifecycleManager)
            }

            8 -> {
                com.airbnb.lottie.utils.Utils.b(obj as InputStream)
            }

            9 -> {
                val drawable = obj as LottieDrawable
                val semaphore: Semaphore = drawable.S
                val compositionLayer: CompositionLayer? = drawable.y

                // Without a composition layer, nothing is updated and the semaphore is not
                // touched.
                if (compositionLayer != null) {
                    try {
                        semaphore.acquire()
                        val progress = drawable.b.c()
                        compositionLayer.r(progress)
                    } catch (e: InterruptedException) {
                        // Ignored
                    } finally {
                        semaphore.release()
                    }
                }
            }

            10 -> {
                val lottieTask = obj as LottieTask<*>
                val result = lottieTask.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(lottieTask) {
                            // Each listener list is copied before the loop, so a listener that
                            // changes the list during onResult does not break iteration.
                            val it = ArrayList(lottieTask.a).iterator()
                            while (it.hasNext()) {
                                val element = it.next()
                                @Suppress("UNCHECKED_CAST")
                                (element as LottieListener<Any?>).onResult(value)
                            }
                        }
                    } else {
                        val throwable = result.b
                        synchronized(lottieTask) {
                            val listeners = ArrayList(lottieTask.b)
                            // With no listeners in that list, the error is only logged and run
                            // returns early.
                            if (listeners.isEmpty()) {
                                Logger.c("Lottie encountered an error but no failure listener was added:", throwable)
                                return
                            }
                            val it = listeners.iterator()
                            while (it.hasNext()) {
                                it.next().onResult(throwable)
                            }
                        }
                    }
                }
            }

            11 -> {
                LruGarbageCollector.GCScheduler.a(obj as LruGarbageCollector.GCScheduler)
            }

            12 -> {
                MaterialTimePicker.h(obj as MaterialTimePicker)
            }

            13 -> {
                (obj as MediaController).release()
            }

            14 -> {
                MediaSessionService.f(obj as MediaSessionService)
            }

            15 -> {
                (obj as NativeBridge).refreshSymbolTable()
            }

            16 -> {
                (obj as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            17 -> {
                (obj as PlayerControlView).o()
            }

            18 -> {
                (obj as PlayerView).invalidate()
            }

            19 -> {
                val owner = obj as ProcessLifecycleOwner
                val resumedCounter = owner.b
                val registry = owner.f
                // ON_PAUSE fires only when b is zero. ON_STOP then needs both a at zero and c set,
                // so it never fires before the pause step has set c.
                if (resumedCounter == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            20 -> {
                SQLiteOverlayMigrationManager.a(obj as SQLiteOverlayMigrationManager)
            }

            21 -> {
                SearchBar.q(obj as SearchBar)
            }

            22 -> {
                val activity = obj as SelectMusicActivity
                // The view is shown only when a network is available. Offline, it is left as it
                // is.
                if (Utils.isNetworkAvailable(activity)) {
                    Utils.show(activity.binding.noBgMusicView)
                }
            }

            23 -> {
                (obj as HandlerThread).quit()
            }

            24 -> {
                val view = obj as SphericalGLSurfaceView
                val surface = view.i
                // Listeners are told only while a surface exists, and before the surface and its
                // texture are released.
                if (surface != null) {
                    for (listener in view.a as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.j()
                    }
                }
                val surfaceTexture = view.g
                surfaceTexture?.release()
                surface?.release()
                // Both fields are nulled, so a second run notifies nobody and releases nothing.
                view.g = null
                view.i = null
            }

            25 -> {
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.a(
                    obj as com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
                )
            }

            26 -> {
                SsMediaSource.a(obj as SsMediaSource)
            }

            27 -> {
                StyledPlayerControlView.a(obj as StyledPlayerControlView)
            }

            28 -> {
                Task.Companion.g(obj as TaskCompletionSource<*>)
            }

            else -> {
                TextInputLayout.a(obj as TextInputLayout)
            }
        }
    }
}
