package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoMain

 /**
  * Returns the parts of the video with this id: the videos of its folder.
  */
 internal suspend fun allPartVideoCreateList(
    viewModel: VideoProcessingViewModel, videoMainId: Int
): List<VideoMain> {
    return viewModel.videoMainRepository.getVideoMainsByFolderId(videoMainId)}
