/*
 * Downloads only the main video through downloadMainVideoSecond. It skips the download when
 * serverUrl is null, empty or contains the text "null", and otherwise suspends until that job
 * ends.
 */
package com.bribetra.video.services

import com.bribetra.video.database.models.entity.VideoMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun downloadMainVideoOnly(
    scope: CoroutineScope,
    videoMain: VideoMain,
    getVideosService: GetVideosService
) {
    if (!videoMain.serverUrl.isNullOrEmpty() && !videoMain.serverUrl!!.contains("null")) {
        val getVideo = scope.async { downloadMainVideoSecond(videoMain, getVideosService) }
        getVideo.await()
    }
}
