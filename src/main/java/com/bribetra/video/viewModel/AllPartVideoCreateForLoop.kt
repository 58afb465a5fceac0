/*
 * Processes the video parts strictly in list order, since each async job is awaited before the
 * next one starts, so two parts never run at once.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

 internal suspend fun CoroutineScope.allPartVideoCreateForLoop(videoList: ArrayList<VideoMain>,allPartVideo: ArrayList<String>,
                               viewModel: VideoProcessingViewModel
  ) {
     for (videoMain in videoList) {
         val job = async {
             BgMusicVideoLambda(videoMain, viewModel, allPartVideo)()
         }
         job.await()
     }
}
