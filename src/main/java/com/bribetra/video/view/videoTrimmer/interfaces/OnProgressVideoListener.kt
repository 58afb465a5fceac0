package com.bribetra.video.view.videoTrimmer.interfaces

/**
 * Hears the trimmer's playback position: the percentage of the video, the position and the
 * duration, both in ms.
 */
interface OnProgressVideoListener {
    fun onProgressChanged(progress: Float, position: Int, duration: Int)
}
