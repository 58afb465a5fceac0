/*
 * Cuts the trimmer's selected range into its destination file by passing the view's URI, start,
 * end and duration to TrimVideoUtils, which reports results to the view's trimming listener.
 */
package com.bribetra.video.view.videoTrimmer

import com.bribetra.video.view.videoTrimmer.utils.BackgroundExecutor
import com.bribetra.video.view.videoTrimmer.utils.TrimVideoUtils

/**
 * Class for video trimming task
 */
class TrimmingTask(view: VideoTrimmerView) : BackgroundExecutor.Task() {
    private val view: BaseVideoTrimmerView = view

    override fun execute() {

        try {

            // Does nothing unless both a destination file and a listener are set.
            if (view.destinationFile != null && view.trimmingListener != null) {

                TrimVideoUtils.trimVideo(
                    view.context,
                    view.videoUri,
                    view.destinationFile!!,
                    view.startPosition,
                    view.endPosition,
                    view.duration,
                    view.trimmingListener!!
                )
            }
        } catch (ex: Throwable) {
            // Any failure is printed, then passed to the process's default uncaught-exception
            // handler.
            ex.printStackTrace()
            Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), ex)
        }
    }
}
