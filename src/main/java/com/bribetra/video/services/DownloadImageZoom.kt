/*
 * Runs the login-gated image and audio downloads for a video, then passes its stored images to the
 * zoom video step; each async is awaited at once, so the steps run strictly in order.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.downloadImageZoom(
    videoId: Int,
    service: GetVideosService,
    imageList: List<VideoImages>
) {
    val imageDownload = async { downloadImagesForLogin(imageList, service) }
    imageDownload.await()
    delay(1000)
    DebugLog.log("Download Zoom start $videoId")
    // Rereads by videoId instead of reusing imageList, whose items lack the image path and audio
    // URL saved by the download step.
    val list = service
        .getVideoImagesRepository()
        .getImageById(videoId)
    val audioWordTimesList = ArrayList<TempVideoDataModel>()
    service.videos = audioWordTimesList

    val zoom = async { videoZoomBlock(list, service) }
    zoom.await()
}
