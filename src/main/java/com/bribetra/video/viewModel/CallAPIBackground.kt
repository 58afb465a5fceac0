/*
 * Runs after each finished video and decides whether to request more generation, using chunk
 * counts in chunked mode and accumulated duration otherwise.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.utils.Constants
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.VideoGenerationUtils
import kotlinx.coroutines.launch

 internal fun callAPIBackground(viewModel: VideoProcessingViewModel, mainPath: String, isInitializerDone: Boolean) {
    if (viewModel.isChunkedMode && viewModel.scriptLines.isNotEmpty()) {
        viewModel.totalVideoCount += 1
        // This snapshot is taken after the increment, so the launched coroutine keeps this chunk
        // number. With expectedChunkCount 3, a count of 1 becomes 2 and launches; the next call
        // reaches 3 and stops.
        val currentChunk = viewModel.totalVideoCount
        if (currentChunk < viewModel.expectedChunkCount){
            viewModel.viewModelScope.launch {
                storyToImagePromptGenerate(viewModel, currentChunk)
            }
        }
    } else {
        // The file's duration is added to maxDuration, truncated to Int. Another batch is
        // requested while that total is at most defaultFps minus 3.
        val duration = VideoGenerationUtils.getMediaDuration(mainPath)
        viewModel.maxDuration = (viewModel.maxDuration?.toDouble()?.plus(duration))?.toInt()
        DebugLog.log("callAPIBackgroundcandition ${viewModel.maxDuration!! <= (Constants.defaultFps - 3)}")
        if (viewModel.maxDuration!! <= (Constants.defaultFps - 3)){
            viewModel.requiredChunkCount += 1
            viewModel.getMainStoryAndScenesForVideo(2,isInitializerDone)
        }
    }
}
