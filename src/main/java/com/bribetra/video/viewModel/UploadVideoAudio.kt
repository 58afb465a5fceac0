/*
 * Hands the video data's audio path to the view model's audio upload, with its flag set to false.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel

internal suspend fun VideoProcessingViewModel.uploadVideoAudio(videoData: TempVideoDataModel) {
    uploadAudioForViewModel(videoData.audioFilePath.toString(), false)
}
