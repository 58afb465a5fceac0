/*
 * Starts building a zoom video from a list of images and an audio track. It reads the audio's
 * duration and turns each image path into a File. It then bundles the inputs into a
 * GetVideosZoomInvoker and hands all of these to retryCreateVideo on an IO coroutine, passing 3 as
 * the retry count.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.VideoGenerationUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringHelpers
import unnamed.StringUtils

fun GetVideosService.createZoomVideoOpenGL(audioPath: String?, images: ArrayList<VideoImages>,
                                           msgString: (String) -> Any?, zoomedVideo: String,
                                           extraList: ArrayList<AudioToTextTSSegments>) {

    val videoDuration = VideoGenerationUtils.getMediaDuration(audioPath)

    val url: MutableList<File> = mutableListOf()

    images.forEach {

        // Each image path becomes a File, in the same order as images.
        url.add(
            File(it.image.toString())
        )
    }

    DebugLog.log("Download VideoOpengl Zoom start...." +
            "${StringHelpers.currentTime()}  videoDurations:${videoDuration}")

    try {

        // This is the length of the path string, not of the file, and is only logged.
        val lengths = audioPath?.length

        DebugLog.log("Download AudioFile....${audioPath} :: ${lengths}")

        val videosZoomInvoker = GetVideosZoomInvoker(this,
                                                     images,
                                                     msgString,
                                                     zoomedVideo,
                                                     extraList,
                                                     audioPath)

        // launch returns at once, so this function ends while creation continues on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {

            retryCreateVideo(url, 3, this@createZoomVideoOpenGL, videoDuration, videosZoomInvoker)

        }

    } catch (e: IOException) {

        StringUtils.debugLog("Download VideoOPenGL Error.....", e.message)

    }

}
