package com.bribetra.video.view.videoTrimmer.interfaces

import android.media.MediaPlayer
import android.net.Uri

/**
 * The trimmer's host: told when the video is ready, when playback reaches the end thumb and when a
 * trim finished (null when it failed).
 */
interface VideoTrimmingListener {
    fun onVideoPrepared(mediaPlayer: MediaPlayer)
    fun onVideoEnded()
    fun onVideoTrimmed(uri: Uri?)

    /**
     * A part of a video made of several parts finished playing.
     */
    fun onTrimStarted()
}
