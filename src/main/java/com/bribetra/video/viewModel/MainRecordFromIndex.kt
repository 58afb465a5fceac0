/*
 * Loads the main video record by id and publishes it to overlayLiveData.
 */
package com.bribetra.video.viewModel

suspend fun mainRecordFromIndex(viewModel: VideoProcessingViewModel, id: Int) {
    viewModel.overlayLiveData.value=viewModel.videoMainRepository.getVideoMainById(id = id)
}
