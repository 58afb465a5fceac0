/*
 * Clears VideoLibraryAdapter's clickLocked flag; a java.util.Timer runs it on the timer's own
 * thread.
 */
package com.bribetra.video.adapter

import java.util.TimerTask

class VideoLibraryAdapterUnlockTask(private val adapter: VideoLibraryAdapter) : TimerTask() {
    override fun run() {
        adapter.clickLocked = false
    }
}
