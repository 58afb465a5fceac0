/*
 * Translates MediaController player events into MediaUiUpdateInterface callbacks on the
 * MediaEventHandle's listener and logs each state. Player errors are only logged.
 */
package com.example.mediasessionlibrary.events

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController

class UpdateUIWithMediaController(
    private val controller: MediaController,
    private val eventHandle: MediaEventHandle
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        // IDLE and the literal 10 call onPlay, BUFFERING calls onIdle, and ENDED calls onPause2.
        when (state) {
            Player.STATE_IDLE -> {
                eventHandle.mediaUiUpdateInterfaceClass.onPlay()
                Log.e("Media", "IDLE.....")
            }

            Player.STATE_BUFFERING -> {
                eventHandle.mediaUiUpdateInterfaceClass.onIdle()
                Log.e("Media", "Buffering.....")
            }

            Player.STATE_READY -> {
                eventHandle.mediaUiUpdateInterfaceClass.onUpdate()
                // On READY, playWhenReady true leads to onPause2 and false leads to onError
                // through dispatchPlayingState.
                eventHandle.dispatchPlayingState(controller.playWhenReady)
                Log.e("Media", "Play.....")

            }

            Player.STATE_ENDED -> {
                eventHandle.mediaUiUpdateInterfaceClass.onPause2()
                Log.e("Media", "End.....")

            }

            10 -> {
                eventHandle.mediaUiUpdateInterfaceClass.onPlay()
                Log.e("Media", "Error.....")
            }
        }
    }

    /**
     * No UI callback fires here; only the state and playing paths reach the listener.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log.e("Media", "Error.....$error")
    }

    /**
     * Also goes through dispatchPlayingState, so READY with play requested may call onPause2
     * twice: once here and once from onPlaybackStateChanged.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        eventHandle.dispatchPlayingState(isPlaying)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }
}
