package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages

suspend fun downloadImageFor(
    getVideosService: GetVideosService,
    videoImages: VideoImages
): String {
    // Any exception from downloadImage propagates to the caller uncaught.
    return getVideosService.downloadImage(videoImages)
}
