package com.bribetra.video.view.videoTrimmer.utils

import android.os.Handler
import android.os.Looper

/**
 * Hands results of background work back to the main thread.
 */
object UiThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
