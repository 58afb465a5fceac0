/*
 * Starts the background-music and image-path downloads for one VideoMain at the same time in the
 * given scope. When serverUrl is usable, it also downloads the main video. It returns only after
 * every job it started has finished.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun downloadDataScope(
    scope: CoroutineScope,
    videoMain: VideoMain,
    getVideosService: GetVideosService
) {
    val getAudio = scope.async { getVideosService.downloadBackgroundMusic(videoMain) }
    val getImage = scope.async { getVideosService.downloadImagePaths(videoMain) }
    // the server URL may also hold the literal text "null"
    if (!videoMain.serverUrl.isNullOrEmpty() && !videoMain.serverUrl!!.contains("null")) {
        val getVideo = scope.async { downloadMainVideo(videoMain, getVideosService) }
        // The audio and image jobs keep running while this await suspends.
        getVideo.await()
    }

    getAudio.await()
    getImage.await()
}
