/*
 * Callbacks through which playback events reach a media UI: seeking, idle, error, play, pause,
 * update and volume changes.
 */
package com.example.mediasessionlibrary.interfaces

interface MediaUiUpdateInterface {
    fun onSeek(position: Int)
    fun onIdle()
    fun onError()
    fun onPlay()
    fun onUpdate()
    fun onPause2()
    fun onVolumeChanged(volume: Int)
}
