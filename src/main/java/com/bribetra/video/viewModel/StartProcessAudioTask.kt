/*
 * Waits briefly, then merges the zoomed images with the generated audio into one video. The audio
 * file path and result come from audioResult. If the shared "isCanceled" preference is set,
 * nothing is merged.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.dataClass.AudioResultDataClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An empty videoPath ends the task without merging anything.
 */
internal suspend fun startProcessAudioTask(
    videoPath: String,
    viewModel: VideoProcessingViewModel,
    showProgress: Boolean,
    audioResult: AudioResultDataClass
) {
    // The pause of 1.5 seconds comes before both the cancel check and the merge.
    delay(1500) 
    val audioFilePath = audioResult.audioFilePath
    val result = audioResult.result
    if (videoPath.isNotEmpty()) {
        // The cancel flag is read only once, before the launch, so a cancel set after this point
        // does not stop a merge that has already started.
        if (!viewModel.videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)) {
            // The merge is launched on IO in the view model's scope and is not awaited. This
            // function therefore returns before the merge finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                mergeZoomedImagesIntoOneVideo(
                    showProgress,
                    viewModel,
                    audioFilePath,
                    videoPath,
                    result
                )
            }
        }
    }
}
