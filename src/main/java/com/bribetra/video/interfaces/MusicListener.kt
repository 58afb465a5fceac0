package com.bribetra.video.interfaces

import android.os.Parcelable

/**
 * Items are typed as Parcelable, so any parcelable media item can be passed.
 */
interface MusicListener {

    fun onMusicSelected(mediaItem: Parcelable)

    fun onMusicPlay(mediaItem: Parcelable)

    /** The playing item was tapped again to clear it; lists that never clear ignore it. */
    fun onMusicStopped(mediaItem: Parcelable) {}
}
