/*
 * Private copy that waits six seconds, then reports the file as ready.
 */
package com.bribetra.video.viewModel

import kotlinx.coroutines.delay

 private suspend fun complete3VideoStartOpenGlAnimSecond(viewModel: VideoProcessingViewModel, filePath1: String) {
    delay(6000L)
    viewModel.onChunkVideoReady(filePath1)
}
