package unnamed

import android.content.Intent

import androidx.media3.common.AudioAttributes
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaLoadData

import com.bribetra.video.utils.FireBaseUtils
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.connection.ConnectionTokenProvider
import com.google.firebase.database.core.Context
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.AggregateQuery
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.messaging.EnhancedIntentService

import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService

/**
 * One class serves many callback interfaces. Where an interface needs more than one behaviour,
 * kind picks the branch. Each branch casts target and value to the types it needs, so a kind
 * paired with the wrong objects throws ClassCastException when the callback fires.
 */
class EventDispatcher : Continuation<Any?, Any?>, ViewIndexingTrigger.OnShakeListener, ConnectionTokenProvider,
    ListenerSet.Event<Any?>, com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any?>, ListenerSet.IterationFinishedEvent<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>, OnCompleteListener<Any?> {
    val kind: Int
    val target: Any?
    val value: Any?

    // the time argument is accepted but not stored
    constructor(eventTime: AnalyticsListener.EventTime, obj: Any?, timeMs: Long) {
        this.kind = 23
        this.target = eventTime
        this.value = obj
    }

    constructor(target: Any?, value: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    /**
     * This overload ignores kind. target must be an exoplayer2 DefaultAnalyticsCollector and value
     * a Player.
     */
    override fun invoke(listener: Any?, flags: com.google.android.exoplayer2.util.FlagSet) {
        DefaultAnalyticsCollector.V(
            target as DefaultAnalyticsCollector,
            value as Player,
            listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
            flags
        )
    }

    /**
     * Some branches cast the listener to the media3 AnalyticsListener and others hand it to the
     * exoplayer2 collector. The kind must match the listener set this dispatcher is queued on.
     */
    override fun invoke(listener: Any?) {
        when (this.kind) {
            4 -> (listener as AnalyticsListener).C(
                this.target as AnalyticsListener.EventTime,
                this.value as PlaybackParameters
            )

            5 -> (listener as AnalyticsListener).q(
                this.target as AnalyticsListener.EventTime,
                this.value as AudioAttributes
            )

            6 -> DefaultAnalyticsCollector.U(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as com.google.android.exoplayer2.audio.AudioAttributes,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            7 -> (listener as AnalyticsListener).N(
                this.target as AnalyticsListener.EventTime,
                this.value as Tracks
            )

            8 -> (listener as AnalyticsListener).h(
                this.target as AnalyticsListener.EventTime,
                this.value as PlaybackException
            )

            9 -> DefaultAnalyticsCollector.Y(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as com.google.android.exoplayer2.PlaybackParameters,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            10 -> {
                val videoSize = this.value as VideoSize
                (listener as AnalyticsListener).P(
                    this.target as AnalyticsListener.EventTime,
                    videoSize
                )
                videoSize.a
            }

            12 -> (listener as AnalyticsListener).R(
                this.target as AnalyticsListener.EventTime,
                this.value as MediaLoadData
            )

            13 -> (listener as AnalyticsListener).k(
                this.target as AnalyticsListener.EventTime,
                this.value as DecoderCounters
            )

            14 -> DefaultAnalyticsCollector.d0(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as CueGroup,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            15 -> DefaultAnalyticsCollector.C(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as Player.Commands,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            17 -> DefaultAnalyticsCollector.i0(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as TrackSelectionParameters,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            18 -> (listener as AnalyticsListener).s(
                this.target as AnalyticsListener.EventTime,
                this.value as Exception
            )

            19 -> DefaultAnalyticsCollector.h0(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as MutableList<*>,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            20 -> DefaultAnalyticsCollector.R(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as com.google.android.exoplayer2.Tracks,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            21 -> (listener as AnalyticsListener).f(
                this.target as AnalyticsListener.EventTime,
                this.value as Metadata
            )

            22 -> DefaultAnalyticsCollector.w(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as DeviceInfo,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            // value is passed through uncast and may be null.
            23 -> (listener as AnalyticsListener).b(
                this.target as AnalyticsListener.EventTime,
                this.value
            )

            24 -> DefaultAnalyticsCollector.W(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as com.google.android.exoplayer2.metadata.Metadata,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            else -> DefaultAnalyticsCollector.E(
                this.target as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                this.value as com.google.android.exoplayer2.video.VideoSize,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )
        }
    }

    /**
     * This overload ignores kind. target must be a media3 DefaultAnalyticsCollector, whose field e
     * is combined with the flags to build Events.
     */
    override fun a(listener: Any?, flags: FlagSet) {
        val analyticsListener = listener as AnalyticsListener
        val events = AnalyticsListener.Events(
            flags,
            (this.target as androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector).e
        )
        analyticsListener.S(this.value as androidx.media3.common.Player, events)
    }

    override fun create(index: Int, group: TrackGroup, supports: IntArray): List<DefaultTrackSelector.TrackInfo> {
        // Kind 26 needs an IntArray as value. Every other kind needs a String.
        return when (this.kind) {
            26 -> {
                DefaultTrackSelector.b(
                    this.target as DefaultTrackSelector.Parameters,
                    this.value as IntArray,
                    index,
                    group,
                    supports
                )
            }

            else -> {
                DefaultTrackSelector.e(
                    this.target as DefaultTrackSelector.Parameters,
                    this.value as String,
                    index,
                    group,
                    supports
                )
            }
        }
    }

    /**
     * Ignores kind. target must be a TokenProvider and value a ScheduledExecutorService.
     */
    override fun getToken(forceRefresh: Boolean, callback: ConnectionTokenProvider.GetTokenCallback) {
        Context.a(
            this.target as TokenProvider,
            this.value as ScheduledExecutorService,
            forceRefresh,
            callback
        )
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 0 routes to AggregateQuery with a TaskCompletionSource. Every other kind routes to
        // Datastore with a HashMap.
        return when (this.kind) {
            0 -> {
                AggregateQuery.a(
                    this.target as AggregateQuery,
                    this.value as TaskCompletionSource<*>,
                    task
                )
            }
            else -> {
                Datastore.b(
                    this.target as Datastore,
                    this.value as HashMap<*, *>,
                    task
                )
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 28 routes to EnhancedIntentService with an Intent. Every other kind needs target to
        // be a FireBaseUtils.
        when (this.kind) {
            28 -> {
                EnhancedIntentService.b(
                    this.target as EnhancedIntentService,
                    this.value as Intent,
                    task
                )
            }
            else -> {
                val fireBaseUtils = this.target as FireBaseUtils
                // On success, value is run as a no-argument function if it is non-null. On failure
                // the function is never run, and only a log line is written.
                if (task.isSuccessful) {
                    fireBaseUtils.firebaseAuth.currentUser
                    (this.value as (() -> Unit)?)?.invoke()
                } else {
                    val exception = task.exception
                    // The exception may be null, in which case a null message is logged.
                    DebugLog.print("Firebase Authentication Login failed: ", exception?.message)
                }
            }
        }
    }

    /**
     * Ignores kind. target must be FetchedAppSettings and value a String.
     */
    override fun onShake() {
        CodelessManager.b(this.target as FetchedAppSettings, this.value as String)
    }
}
