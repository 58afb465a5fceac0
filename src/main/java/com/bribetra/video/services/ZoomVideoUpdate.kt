/*
 * Saves the updated images and clears the service's videos list. After a one-second pause, it
 * continues with createZoomVideo for index i + 1 over the full list.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.DebugLog
import kotlinx.coroutines.delay

suspend fun GetVideosService.updateZoomVideo(videoImages: List<VideoImages>,
                                             videoPath: String, i: Int, videos: List<VideoImages>) {

    val useCases = getVideoImagesRepository()
    useCases.saveImages(videoImages)

    this.videos?.clear()

    DebugLog.log("Download Zoom Video Update ------ $videoPath")

    delay(1000)

    this.createZoomVideo(i + 1, videos)

}
