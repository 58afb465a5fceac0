package com.bribetra.video.view.videoTrimmer.utils

import java.util.concurrent.Executors

/**
 * Runs the trimmer's slow work (trimming) one job at a time, off the main thread.
 */
object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    /**
     * A unit of background work; execute() runs on the executor's thread.
     */
    abstract class Task {
        abstract fun execute()
    }
}
