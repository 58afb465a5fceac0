/*
 * Saves a copy of one image row with its audio path set.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoImages

internal suspend fun updateAudioDatabase(image: VideoImages, audioFilePath: String, viewModel: VideoProcessingViewModel) {
    val tempImg = image.copy(audioUrl = audioFilePath)
    viewModel.videoImagesRepository.saveImage(tempImg)
}
