package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue
import androidx.media3.exoplayer.audio.AudioSink
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.view.video.EditVideoActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.BackgroundQueue
import com.google.firebase.firestore.util.ExponentialBackoff
import com.google.firebase.internal.InternalTokenResult
import java.io.IOException

/**
 * The kind value picks which call runs and how target and argument are cast. Values 0 to 28 have
 * their own branch, and 29 or any other value falls to the last one. A target or argument of the
 * wrong type throws ClassCastException when run.
 */
class DispatchRunnable5(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> AccessTokenManager.b(this.target as AccessTokenManager, this.argument as AccessToken.AccessTokenRefreshCallback)
            1 -> ActivityScope.a(this.target as FragmentActivity, this.argument as Runnable)
            2 -> ActivityScope.b(this.target as Activity, this.argument as Runnable)
            3 -> AndroidAppCheckTokenProvider.f(this.target as TokenProvider.TokenChangeListener, this.argument as AppCheckTokenResult)
            4 -> AndroidAuthTokenProvider.c(this.target as TokenProvider.TokenChangeListener, this.argument as InternalTokenResult)
            5 -> AppEventQueue.b(this.target as AccessTokenAppIdPair, this.argument as AppEvent)
            6 -> AppEventQueue.d(this.target as AccessTokenAppIdPair, this.argument as SessionEventsState)
            7 -> AppEventsLoggerImpl.Companion.a(this.target as Context, this.argument as AppEventsLoggerImpl)
            8 -> AsyncQueue.e(this.target as AsyncQueue, this.argument as AsyncQueue.TimerId)
            9 -> AudioRendererEventListener.EventDispatcher.c(this.target as AudioRendererEventListener.EventDispatcher, this.argument as String?)
            // This is the media3 dispatcher, not the exoplayer2 one used by kind 9, even though
            // the class names match.
            10 -> {
                val dispatcher = this.target as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                dispatcher.b.onAudioDecoderReleased(this.argument as String?)
            }
            11 -> BackgroundQueue.a(this.target as BackgroundQueue, this.argument as Runnable)
            12 -> com.google.common.util.concurrent.Callables.a(this.target as Supplier<*>, this.argument as Runnable)
            13 -> CodelessLoggingEventListener.a(this.argument as Bundle?, this.target as String?)
            14 -> ComponentActivity.`_access$addObserverForBackInvoker`(
                    this.target as ComponentActivity, this.argument as OnBackPressedDispatcher)
            // A null list throws NullPointerException. Every listener receives the same tracker.e
            // value.
            15 -> {
                val listeners = this.target as List<*>?
                val tracker = argument as ConstraintTracker<*>
                for (constraintListener in listeners!!) {
                    (constraintListener as ConstraintListener<Any?>).a(tracker.e)
                }
            }
            16 -> {
                val worker = this.target as ConstraintTrackingWorker
                val innerFuture = this.argument as ListenableFuture<ListenableWorker.Result>
                // The check of worker.g and the use of worker.i both run under the lock on
                // worker.f, so other code locking worker.f cannot change them in between.
                synchronized(worker.f) {
                    if (worker.g) {
                        val future = worker.i
                        future.i(ListenableWorker.Result.Retry())
                    } else {
                        worker.i.k(innerFuture)
                    }
                }
            }
            17 -> DefaultAudioSink.a(this.target as AudioTrack?, this.argument as ConditionVariable?)
            18 -> (this.target as AudioSink.Listener).b(this.argument as AudioSink.AudioTrackConfig?)
            // If offer fails, check throws IllegalStateException with this message, and queue.a()
            // runs only after the runnable has been queued.
            19 -> {
                val queue = target as DispatchQueue
                val runnable = argument as Runnable
                check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }
            20 -> DownloadHelper.c(this.target as DownloadHelper?, this.argument as IOException?)
            21 -> DownloadHelper.f(this.target as DownloadHelper?, this.argument as DownloadHelper.Callback?)
            // A null argument throws NullPointerException here.
            22 -> {
                (target as EditVideoActivity).loadVideo("${(this.argument as VideoMain?)!!.finalUrl}", false)
            }
            23 -> ExponentialBackoff.a(this.target as ExponentialBackoff?, this.argument as Runnable)
            24 -> FacebookSdk.i(this.target as Context?, argument as String?)
            25 -> FetchedAppSettingsManager.a(this.target as FetchedAppSettingsManager.FetchedAppSettingsCallback, this.argument as FetchedAppSettings)
            26 -> FirebaseFirestore.a(this.target as FirebaseFirestore?, this.argument as TaskCompletionSource<*>?)
            27 -> FirestoreClient.s(this.target as FirestoreClient, this.argument as TaskCompletionSource<*>?)
            28 -> FirestoreClient.t(this.target as FirestoreClient, this.argument as User?)
            else -> FirestoreClient.q(this.target as FirestoreClient, argument as List<*>?)
        }
    }
}
