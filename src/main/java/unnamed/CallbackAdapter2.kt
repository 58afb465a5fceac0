/*
 * Packs many single-method callback interfaces from media, Facebook, Firebase and Play Services
 * tasks into one class, with the constructor's mode picking which static call each callback
 * forwards to. Several callbacks ignore mode and always make the same call. These are
 * getNotificationId, onTrackSelectionsInvalidated, createPostRequest, onValue, onComplete and
 * onSuccess. Nothing is shared between calls except the fixed mode, so callbacks need no
 * particular order.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.Listener
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent

import com.bribetra.video.utils.DebugLog

import io.grpc.ClientCall

import org.json.JSONObject

/**
 * The mode is read only inside a callback's when branch, so an instance is useful only for
 * callbacks whose branches list that mode or fall through to else.
 */
class CallbackAdapter2(private val mode: Int) : DefaultMediaNotificationProvider.NotificationIdProvider, Bundleable.Creator<Bundleable>, TrackSelector.InvalidationListener, DrmSessionManager.DrmSessionReference, androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference, ListenerSet.Event<Any?>, androidx.media3.common.util.ListenerSet.Event<Any?>, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Continuation<Any?, Any?>, OnFailureListener, LibraryVersionComponent.VersionExtractor<Any?>, OnCompleteListener<Any?>, OnSuccessListener<Any?>, Listener<Any?> {
    override fun getNotificationId(session: MediaSession): Int {
        return DefaultMediaNotificationProvider.Builder.b(session)
    }

    /**
     * Modes 1, 2 and 3 choose a specific factory, and any other value, such as 0 or 5, falls
     * through to ExoPlaybackException.a.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (mode) {
            1 -> DefaultTrackSelector.Parameters.a(bundle)
            2 -> DefaultTrackSelector.SelectionOverride.a(bundle)
            3 -> DeviceInfo.a(bundle)
            else -> ExoPlaybackException.a(bundle)
        }
    }

    override fun onTrackSelectionsInvalidated() {
        DownloadHelper.d()
    }

    /**
     * Only mode 5 forwards the release; for every other mode this call does nothing.
     */
    override fun release() {
        when (mode) {
            5 -> DrmSessionManager.DrmSessionReference.a()
            else -> {
            }
        }
    }

    /**
     * Mode 8 treats the listener as the exoplayer2 Player.Listener and every other mode as the
     * media3 one, so a listener of the wrong family throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            8 -> (value as Player.Listener).onRenderedFirstFrame()
            else -> (value as androidx.media3.common.Player.Listener).onRenderedFirstFrame()
        }
    }

    override fun createPostRequest(accessToken: AccessToken?, graphPath: String?, jsonObject: JSONObject?, callback: GraphRequest.Callback?): GraphRequest {
        return FacebookSdk.e(accessToken, graphPath, jsonObject, callback)
    }

    /**
     * Modes 11 to 14 each map to one FacebookSdk method, and any other mode uses FacebookSdk.h,
     * all receiving the same enabled flag.
     */
    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            11 -> FacebookSdk.b(enabled)
            12 -> FacebookSdk.f(enabled)
            13 -> FacebookSdk.g(enabled)
            14 -> FacebookSdk.c(enabled)
            else -> FacebookSdk.h(enabled)
        }
    }

    override fun onValue(value: Any?) {
        // A value that is not a String throws ClassCastException here before FirestoreClient.m
        // runs.
        FirestoreClient.m(value as String)
    }

    override fun extract(context: Any?): String? {
        return when (mode) {
            // The incoming value must be an Android Context in every mode; anything else throws
            // ClassCastException.
            22 -> FirebaseCommonRegistrar.c(context as Context)
            23 -> FirebaseCommonRegistrar.b(context as Context)
            24 -> FirebaseCommonRegistrar.d(context as Context)
            else -> FirebaseCommonRegistrar.a(context as Context)
        }
    }

    /**
     * These generic casts on Task are unchecked because of type erasure, so a task with the wrong
     * result type passes here and fails only when its result is used. Modes 16, 17 and 21 are
     * listed, and any other mode goes to FirestoreClient.h.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (mode) {
            16 -> FcmBroadcastProcessor.d(task as Task<Int>)
            17 -> FcmBroadcastProcessor.c(task as Task<Intent>)
            21 -> FirebaseAppCheckTokenProvider.c(task as Task<String>)
            else -> FirestoreClient.h(task as Task<Runnable>)
        }
    }

    override fun onFailure(exception: Exception) {
        when (mode) {
            // The exception message is placed directly before "Error writing document" with no
            // space, and a null message prints as the text "null".
            18 -> DebugLog.log("Firebase ${exception.message}Error writing document")
            // Mode 19 and every unlisted mode log the same text through Logger2.
            19 -> Logger2.log("Firebase -------videoCount Fail ", exception.message)
            else -> Logger2.log("Firebase -------videoCount Fail ", exception.message)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Successful tasks are ignored, and a failed task with no exception prints nothing because
        // of the safe call.
        if (!task.isSuccessful()) task.getException()?.printStackTrace()
    }

    override fun onSuccess(result: Any?) {
        (result as ClientCall<*, *>).halfClose()
    }

    private fun doNothing() {
    }
}
