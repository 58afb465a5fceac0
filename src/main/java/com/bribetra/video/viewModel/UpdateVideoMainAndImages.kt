/*
 * Stores a new server URL on the local video record. When the save returns a positive result and
 * the record has a server id, it also syncs the record to the server.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel

internal suspend fun VideoProcessingViewModel.updateVideoMainAndImages(
    videoData: TempVideoDataModel,
    newValue: String,
    updateServer: Boolean
) {
    // A missing local id or record ends the call without any change.
    val videoId = videoData.mainVideoId ?: return
    val repository = videoMainRepository
    val videoMain = repository.getVideoMainById(videoId.toInt()) ?: return
    val updatedVideoMain = videoMain.copy(serverUrl = newValue)
    val updateResult = repository.saveVideoMain(updatedVideoMain)

    if (updateResult > 0) {
        // Sync the updated video with the server
        videoMain.serverVideoId?.let { updateVideoServerMain(updatedVideoMain, updateServer, updatedVideoMain.serverUrl.toString(), it.toInt()) }
    }

}
