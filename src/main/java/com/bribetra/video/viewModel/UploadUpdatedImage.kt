/*
 * Uploads the first image flagged updateImage for the given video, and does nothing when that
 * image has no path.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel

internal suspend fun VideoProcessingViewModel.uploadUpdatedImage(videoData: TempVideoDataModel, videoId: Int) {
    val imageFilePath = videoData.imageUrls?.find { it.updateImage }?.image
    if (!imageFilePath.isNullOrEmpty()) {
        UploadImageAction(
            this,
            imageFilePath,
            videoId
        ).run()
    }
}
