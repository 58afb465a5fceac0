/*
 * Sends one image's changes to the server under its server-side id and, when the result is an
 * error, reports it on the main thread.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoProcessingViewModel.updateVideoImageItem(images: VideoImages) {
    DebugLog.log("Update Image Server Is "+ images.serverImgId)
    // When serverImgId is null, no request is made and textResource stays null, so nothing is
    // reported.
    val textResource = images.serverImgId?.let {
        uploadDataRepository.value.updateVideoImagesServer(
            videoAiPreferences.preferences.getString("access_token", "").toString(),
            images,
            it.toInt()
        )
    }

    if (textResource is Resource.Error) {
        withContext(Dispatchers.Main) {
            reportUploadError(textResource)
        }
    }
}
