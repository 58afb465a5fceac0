package com.bribetra.video.view.videoTrimmer.utils

import android.content.Context
import android.net.Uri
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bribetra.video.view.videoTrimmer.interfaces.VideoTrimmingListener
import java.io.File
import java.util.Locale
import unnamed.BackgroundTaskRunnable

/**
 * Cuts [startMs, endMs] of a video into a new file with FFmpeg and reports the result on the main
 * thread.
 */
object TrimVideoUtils {

    fun trimVideo(
        context: Context,
        videoUri: Uri?,
        destination: File,
        startMs: Int,
        endMs: Int,
        durationMs: Int,
        listener: VideoTrimmingListener
    ) {
        val source = videoUri?.path
        // An end past the video (or unknown) keeps the rest of the video.
        val end = if (durationMs in 1 until endMs) durationMs else endMs
        destination.parentFile?.mkdirs()
        val success = source != null && end > startMs && ReturnCode.isSuccess(
            FFmpegKit.execute(
                String.format(
                    Locale.US, "-y -ss %.3f -to %.3f -i \"%s\" -c:v libx264 -preset ultrafast -pix_fmt yuv420p -c:a aac \"%s\"",
                    startMs / 1000.0, end / 1000.0, source, destination.absolutePath
                )
            ).returnCode
        )
        UiThreadExecutor.execute(BackgroundTaskRunnable(listener, success, destination))
    }
}
