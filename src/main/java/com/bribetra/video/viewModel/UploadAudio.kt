/*
 * Uploads the given audio file through the view model, passing true.
 */
package com.bribetra.video.viewModel

internal suspend fun uploadAudio(viewModel: VideoProcessingViewModel, audioFilePath: String) {
    viewModel.uploadAudioForViewModel(audioFilePath, true)
}
