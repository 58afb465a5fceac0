/*
 * Reads the voice settings from the view model's editValues after a short delay. It then runs the
 * editing task on the IO dispatcher and suspends until that task returns.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal suspend fun startVideoEditingProcess(
    viewModel: VideoProcessingViewModel,
    tempVideos: ArrayList<TempVideoDataModel>,
    index: Int,
    prompt: String,
) = run {
    delay(1000)
    val voiceId = viewModel.editValues?.voiceId.toString()
    val stability = viewModel.editValues?.voiceStability.toString()
    val similarityBoost = viewModel.editValues?.voiceSimilarityBoost.toString()
    // The IO scope is passed on as `this`. Any async child the task starts runs under it, and
    // withContext waits for that child.
    withContext(Dispatchers.IO) {
        startVideoEditingProcessTask(
            this,
            viewModel,
            tempVideos,
            voiceId,
            stability,
            similarityBoost,
            index,
            prompt,
        )
    }
}
