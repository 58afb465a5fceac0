/*
 * Player control callbacks for play-state changes, pause clicks, position changes, string-keyed
 * item selection and playback completion.
 */
package com.bribetra.video.interfaces

interface PlayPauseClickInterface {
    fun onPlayStateChanged(isPlaying: Boolean)
    fun onPauseClick()
    fun onPositionChanged(progressChange: Int)

    fun onItemSelected(position: String)

    /**
     * Playback reached the end thumb.
     */
    fun onPlaybackCompleted()
}
