package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoMain

 /**
  * Returns the list the repository gives for this video id.
  */
 internal suspend fun allPartVideoCreateList(
    viewModel: VideoProcessingViewModel, videoMainId: Int
): List<VideoMain> {
    return viewModel.videoMainRepository.getVideoMainById(videoMainId)}
