/*
 * Builds a video from the first two image files with VideoCreate, retrying up to maxRetries times
 * and passing the produced path to completion. A failed attempt counts against retryCount, whether
 * it is a thrown exception or a null path given to the callback, and Bugsnag is notified once the
 * limit is reached. A one-image list is padded to two and retried on a new coroutine; an empty
 * list is only reported.
 */
package com.bribetra.video.services

import android.os.Build
import com.bugsnag.android.Bugsnag
import com.bribetra.video.studio.VideoCreate
import com.bribetra.video.utils.DebugLog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringUtils

internal fun retryCreateVideo(
    imageList: MutableList<File>,
    maxRetries: Int,
    service: GetVideosService,
    totalWordTimeTaken: Double,
    completion: (String) -> Any?
) {
    var retryCount = 0
    var isSuccess = false

    when (imageList.size) {
        in 2..Int.MAX_VALUE -> {
            // The loop ends only through isSuccess or retryCount, which the callback or the catch
            // blocks change; for example, maxRetries 3 with three null paths takes retryCount to 3
            // and stops.
            while (retryCount < maxRetries && !isSuccess) {
                try {
                    DebugLog.log("Download OpenGL video Zoom start ......." + retryCount)
                    // Only the first two files are used, even when more are given.
                    VideoCreate(
                        service.context,
                        imageList.take(2),
                        totalWordTimeTaken,
                        { path ->
                            if (path != null) {
                                isSuccess = true
                                completion(path)
                            } else if (++retryCount >= maxRetries) {
                                Bugsnag.notify(
                                    RuntimeException(
                                        "${path}" + " device model :- " + Build.MODEL
                                    )
                                )
                                StringUtils.debugLog("Download VideoOPenGL Error.....", path)
                            }
                        }
                    ).createVideo()
                } catch (e: IOException) {
                    // IOException and other exceptions are counted alike; they differ only in
                    // whether the log comes before or after the count.
                    retryCount++
                    if (retryCount >= maxRetries) {
                        Bugsnag.notify(RuntimeException("${e.message}" + " device model :- " + Build.MODEL))
                    }
                    StringUtils.debugLog("Download VideoOPenGL Error.....", e.message)
                } catch (e: Exception) {
                    StringUtils.debugLog("Download VideoOPenGL Error.....", e.message)
                    retryCount++
                    if (retryCount >= maxRetries) {
                        Bugsnag.notify(RuntimeException("${e.message}" + " device model :- " + Build.MODEL))
                    }
                }
            }
        }

        else -> {
            if (imageList.isNotEmpty() && imageList.size == 1) {
                // A single image is doubled so the video gets two frames
                imageList.getOrNull(0)?.let { imageList.add(it) }
                // Relaunched on Dispatchers.Default, so this call returns before the retry runs,
                // and the padded list then takes the two-or-more branch.
                CoroutineScope(Dispatchers.Default).launch {
                    retryCreateVideo(imageList, maxRetries, service, totalWordTimeTaken, completion)
                }
            } else {
                Bugsnag.notify(
                    RuntimeException("GetVideoService OpenGl video fail imageListFile = $imageList ")
                )
            }
        }
    }
}
