/*
 * Clears VideoLibraryAdapter's clickLocked flag in the same way as VideoLibraryAdapterUnlockTask,
 * on the Timer's thread.
 */
package com.bribetra.video.adapter

import java.util.TimerTask

class VideoLibraryAdapterUnlockTask2(private val adapter: VideoLibraryAdapter) : TimerTask() {
    override fun run() {
        adapter.clickLocked = false
    }
}
