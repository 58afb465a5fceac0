package com.bribetra.video.adapter

import java.util.TimerTask

/**
 * java.util.Timer runs this on its own thread, not the main thread; it only resets clickLocked to
 * false. It serves both library adapters: the one whose constructor was used is the one unlocked.
 */
class VideoLibraryResetTask private constructor(
    private val adapter: VideoLibraryAdapter?,
    private val adapter2: VideoLibrary2Adapter?
) : TimerTask() {
    constructor(adapter: VideoLibraryAdapter) : this(adapter, null)
    constructor(adapter: VideoLibrary2Adapter) : this(null, adapter)

    override fun run() {
        adapter?.clickLocked = false
        adapter2?.clickLocked = false
    }
}
