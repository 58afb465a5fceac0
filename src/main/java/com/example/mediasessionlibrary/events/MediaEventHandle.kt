/*
 * Plays a remote media URL through a bound MediaPlayService. bindService starts the bind, the
 * connection then builds a MediaController asynchronously, and the playback methods drive that
 * controller once it is initialized. A main-thread handler pushes positions to the UI listener
 * every second until release stops it, unbinds the service and frees the controller future.
 */
package com.example.mediasessionlibrary.events

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.example.mediasessionlibrary.interfaces.MediaUiUpdateInterface
import com.example.mediasessionlibrary.service.MediaPlayService
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import unnamed.ActivityActionFunction
import unnamed.DispatchRunnable

/**
 * Binds MediaPlayService and controls it through a MediaController. Every playback call is ignored
 * until the service connection sets serviceBound and the controller is built.
 */
class MediaEventHandle(
    val context: Context,
    val uiListener: MediaUiUpdateInterface,
) {
    /**
     * Set to uiListener only in onServiceConnected. Every UI callback here and in
     * UpdateUIWithMediaController throws if it runs before that.
     */
    lateinit var mediaUiUpdateInterfaceClass: MediaUiUpdateInterface
    lateinit var controller: MediaController
    /**
     * True from onServiceConnected until onServiceDisconnected or release; each playback method
     * checks it together with controller initialization.
     */
    var serviceBound = false
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Main-looper handler, so the progress polling runs on the UI thread; release clears all of
     * its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /** Carries MediaSessionService's bind action, without which the service gives no binder. */
    @Suppress("UNCHECKED_CAST")
    private val serviceIntent by lazy(ActivityActionFunction(this, 5) as () -> Intent)

    fun bindService() {
        // BIND_AUTO_CREATE creates the service if needed; the outcome arrives later through
        // connection, not here.
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        Log.e("Media", "Service bind........${Thread.currentThread().name}")
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            serviceBound = true
            val sessionToken = SessionToken(
                context,
                ComponentName(context, MediaPlayService::class.java)
            )
            Log.e("Media", "MediaEvent......${sessionToken}")
            // buildAsync returns at once, and the controller is only usable after this future
            // completes.
            controllerFuture =
                MediaController.Builder(context, sessionToken).buildAsync()
            mediaUiUpdateInterfaceClass = uiListener
            controllerFuture?.addListener(
                DispatchRunnable(this@MediaEventHandle, controllerFuture, 15),
                MoreExecutors.directExecutor()
            )
            Log.e("Media", "Service Connected........")
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            Log.e("Media", "Service DisConnected........")
            serviceBound = false
        }
    }

    fun playMedia(
        mediaURL: String,
        imageURL: String,
        artist: String?,
    ) {
        if (serviceBound && ::controller.isInitialized) {
            // A blank image URL, or the literal text null, falls back to fixed default artwork.
            val imgURL = if (imageURL.isEmpty() || imageURL == "null") {
                "https://assets.example/avatars/popular-8.jpg"
            } else {
                imageURL
            }
            val mediaItem =
                MediaItem.Builder().setMediaId("Music").setUri(Uri.parse(mediaURL)).setMediaMetadata(
                    MediaMetadata.Builder().setArtworkUri(
                        Uri.parse(imgURL)
                    ).setTitle("Media").setArtist(artist).build()
                ).build()
            // setMediaItem replaces any current item, then prepare loads it and play starts once
            // it is ready.
            controller.setMediaItem(mediaItem)
            controller.prepare()
            controller.play()
            val playerController = controller

            // Reposts itself every 1000 ms until release removes it. Positions become whole
            // seconds by integer division, so 2500 ms reports 2.
            handler.post(object : Runnable {

                override fun run() {
                    // Update UI with position and buffering
                    val duration =
                        playerController.currentPosition.toInt() / 1000 // Convert milliseconds to seconds
                    val buffer = (playerController.bufferedPosition / 1000).toInt()
                    mediaUiUpdateInterfaceClass.onSeek(buffer)
                    mediaUiUpdateInterfaceClass.onVolumeChanged(duration)
                    handler.postDelayed(this, 1000)
                }
            })
        }
    }

    fun togglePlayback() {
        if (serviceBound && ::controller.isInitialized) {
            // playWhenReady decides, not isPlaying, so an item still buffering with play requested
            // gets paused.
            if (controller.playWhenReady) {
                controller.pause()
            } else {
                controller.play()
            }
        }
    }

    fun release() {
        // Clearing with a null token removes every pending progress update, which ends the polling
        // loop.
        handler.removeCallbacksAndMessages(null)
        if (serviceBound) {
            // Guarded by serviceBound because unbinding a connection that is not bound throws
            // IllegalArgumentException.
            context.unbindService(connection)
            context.stopService(serviceIntent)
            serviceBound = false
            Log.e("Media", "Service Unbind........")
        }
        controllerFuture?.let {
            MediaController.releaseFuture(it)
        }
    }

    fun stop() {
        if (serviceBound && ::controller.isInitialized) {
            controller.stop()
        }
    }


    fun dispatchPlayingState(playing: Boolean) {

        // false calls onError and true calls onPause2; both callers pass playback flags taken from
        // the controller.
        if (!playing) {
            mediaUiUpdateInterfaceClass.onError()
        } else {
            mediaUiUpdateInterfaceClass.onPause2()
        }
    }
}
