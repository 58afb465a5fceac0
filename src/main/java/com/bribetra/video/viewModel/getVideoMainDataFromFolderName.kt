/*
 * Publishes a folder's video mains to voiceoverLiveData, leaving it unchanged when none exist.
 */
package com.bribetra.video.viewModel

internal suspend fun VideoProcessingViewModel.getVideoMainDataFromFolderName(folderId: Int) {
    val data = videoMainRepository.getVideoMainsByFolderId(folderId)
    if (data.isNotEmpty()){
        voiceoverLiveData.value=data
    }
}
