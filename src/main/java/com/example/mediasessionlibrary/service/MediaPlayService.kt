/*
 * Runs media playback in a foreground media session service. The service keeps one player and
 * session in its companion object, so a later instance in the same process reuses them, and
 * onDestroy clears them. Controllers send items whose media IDs become URIs, and they send custom
 * rewind and forward actions that seek five seconds. Audio focus is requested each time playback
 * is asked to start. Focus is abandoned when the task is removed or the service is destroyed.
 */
package com.example.mediasessionlibrary.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import com.example.mediasessionlibrary.constants.Enums
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import unnamed.AudioFocusChangeHandler

/**
 * Acts as both the session service and the session callback; the session reads its callback
 * defaults from MediaSession.Callback.
 */
@UnstableApi
class MediaPlayService : MediaSessionService(), MediaSession.Callback {
    /**
     * Set in onCreate to the shared player; reading it before onCreate throws.
     */
    lateinit var player: Player
    /**
     * Returned to every controller by onGetSession; after onDestroy it is null, so later
     * connections get no session.
     */
    private var mediaSession: MediaSession? = null
    /**
     * Position captured at the start of each custom command, before any seek.
     */
    private var lastPosition: Long = 0L
    /** Set while playback is paused by a passing loss of audio focus, so that a gain resumes it. */
    var hasFocus = false
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null

    /**
     * Seek steps in milliseconds for the forward and rewind actions.
     */
    private val forward = 5000
    private val rewind = 5000
    private val audioAttributes =
        AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()

    /**
     * Requests audio focus whenever play is requested; a change to paused does nothing here.
     */
    private val playerListener =
        object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (playWhenReady) {
                    requestAudioFocus()
                }
            }
        }
    @OptIn(UnstableApi::class)
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onCreate() {
        super.onCreate()

        audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The builder only runs when no shared player exists, so the listener is attached once per
        // built player.
        if (sharedPlayer == null) {
            sharedPlayer =
                ExoPlayer.Builder(this)
                    .build()
                    .apply { addListener(playerListener) }
        }
        player = sharedPlayer!!
        if (sharedSession == null) {
            sharedSession =
                MediaSession.Builder(this, player)
                    .build()
        }
        mediaSession = sharedSession
    }

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>
    ): ListenableFuture<List<MediaItem>> {
        // Uses each item's mediaId string as its playable URI. Order and count match the input.
        val returnList = mediaItems.map {
            it.buildUpon()
                .setUri(it.mediaId)
                .build()
        }.toList()
        return Futures.immediateFuture<List<MediaItem>>(returnList)

    }

    @OptIn(UnstableApi::class)
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // Builds the default result, then accepts the controller with that same set of session and
        // player commands.
        val connectionResult: MediaSession.ConnectionResult? = super.onConnect(session, controller)
        val sessionCommands =
            connectionResult!!.availableSessionCommands
                .buildUpon()
                .build()

        return MediaSession.ConnectionResult.accept(
            sessionCommands,
            connectionResult.availablePlayerCommands
        )
    }

    @OptIn(UnstableApi::class)
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        // Read before seeking so both skip actions measure from where playback was.
        lastPosition = session.player.currentPosition

        if (player.playWhenReady) requestAudioFocus()

        // The inner if/else belongs to the rewind check. For example, at 3000 ms, 3000 - 5000 is
        // negative, so the player seeks to 0. At 8000 ms it seeks to 3000.
        if (customCommand.customAction ==
            Enums.Companion.NotificationPlayerCustomCommandButton.REWIND.action
        ) if (lastPosition - rewind >= 0)
            session.player.seekTo(lastPosition - rewind)
        else {
            session.player.seekTo(0)
        }
        // Clamps to the end. For example, at 58000 ms with a 60000 ms duration, 63000 exceeds the
        // duration, so the player seeks to 60000.
        if (customCommand.customAction ==
            Enums.Companion.NotificationPlayerCustomCommandButton.FORWARD.action
        ) {
            if (lastPosition + forward <= session.player.duration)
                session.player.seekTo(lastPosition + forward)
            else session.player.seekTo(player.duration)
        }
        // Reports success for every custom action, including ones that match neither button.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("Media", "onDestroy....")

        // Pauses before release so playback stops first.
        if (mediaSession != null) {
            if (mediaSession!!.player != null) {
                if (mediaSession!!.player.playWhenReady) {
                    mediaSession!!.player.pause()
                }
            }
        }
        // Releases the session before its player and clears the shared references, so the next
        // onCreate builds new ones.
        mediaSession?.run {
            release()
            player.release()
            mediaSession = null
            sharedPlayer = null
            sharedSession = null
        }
        stopSelf()
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Abandons only the most recent request, since each requestAudioFocus call replaces
        // focusRequest.
        if (focusRequest != null) {
            audioManager?.abandonAudioFocusRequest(focusRequest!!)
        }

    }

    /**
     * Called when the app's task is removed. It pauses and stops the service but releases nothing;
     * release happens in onDestroy.
     */
    @OptIn(UnstableApi::class)
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.e("Media", "reMoved....")
        if (mediaSession != null) {
            if (mediaSession!!.player != null) {
                if (mediaSession!!.player.playWhenReady) {
                    mediaSession!!.player.pause()
                }
            }
        }
        stopSelf()
        stopService(rootIntent)
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        if (focusRequest != null) {
            audioManager?.abandonAudioFocusRequest(focusRequest!!)
        }
    }

    @SuppressLint("ForegroundServiceType")
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A failure to enter the foreground is printed and swallowed, so START_STICKY is still
        // returned and the system may recreate the service after killing it.
        try {
            startForeground(
                23252426,
                createNotification()
            )
        } catch (exc: java.lang.Exception) {
            exc.printStackTrace()
        }
        return START_STICKY
    }

    fun createNotification(): Notification {
        // Creating a channel that already exists with this ID does nothing, so the call is
        // repeated safely on every start.
        val MEDIA_SESSION_SERVICE_CHANNEL = "MEDIA_SESSION_SERVICE_CHANNEL"
        val mNotificationChannel = NotificationChannel(
            MEDIA_SESSION_SERVICE_CHANNEL,
            "Media Playback",
            NotificationManager.IMPORTANCE_LOW
        )

        (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(mNotificationChannel)

        val mNotificationBuilder = NotificationCompat
            .Builder(this, MEDIA_SESSION_SERVICE_CHANNEL)
            .setSmallIcon(androidx.media3.session.R.drawable.media3_icon_play)
            .setContentTitle("Media Playback")
            .setContentText("Your media is playing...")

        // Asks the system to show the notification at once instead of deferring it.
        mNotificationBuilder.foregroundServiceBehavior =
            NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE

        return mNotificationBuilder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun requestAudioFocus() {
        // Builds a new request on each call. Delayed gain is accepted, so focus may be granted
        // later through the handler rather than at request time.
        focusRequest =
            AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN
            ).setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(
                    AudioFocusChangeHandler(this, 1)
                )
                .build()

        // The request result is not checked.
        focusRequest?.let { audioManager?.requestAudioFocus(it) }
    }


    companion object {
        /**
         * Process-wide, so onCreate reuses the player and session of an earlier instance until
         * onDestroy nulls them.
         */
        var sharedPlayer: Player? = null
        var sharedSession: MediaSession? = null

    }
}
