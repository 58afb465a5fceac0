/*
 * Waits six seconds, then reports the given file as a ready chunk.
 */
package com.bribetra.video.viewModel

import kotlinx.coroutines.delay

 internal suspend fun complete3VideoStartOpenGlAnimFirst(viewModel: VideoProcessingViewModel, filePath1: String) {
    delay(6000L)
    viewModel.onChunkVideoReady(filePath1)
}
