package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages

/**
 * A null list returns without building anything.
 */
internal fun videoZoomBlock(
    imageList: List<VideoImages>?,
    service: GetVideosService
) {
    // The zoom video is only built once every image has its audio
    if (imageList != null && ArrayList(imageList).all { it.serverAudioUrl.isNullOrEmpty().not() }) {
        service.createZoomVideo(0, imageList)
    }
}
