/*
 * Passes one VideoImages record to GetVideosService.downloadAudio and returns its String result
 * unchanged.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoImages

suspend fun downloadAudioFor(
    getVideosService: GetVideosService,
    videoImages: VideoImages
): String {
    return getVideosService.downloadAudio(videoImages)
}
