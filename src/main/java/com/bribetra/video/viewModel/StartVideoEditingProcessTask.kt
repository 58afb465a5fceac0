/*
 * Starts voice audio generation for the current chunk's storyPrompt through socketAudioProcessing.
 * A SocketProcessing2Callback receives the voice values, index and prompt. When elevenLabsToken is
 * empty, deferredAudioPath runs first, and generation starts only if its result succeeds. On
 * failure, the view model's coroutines are cancelled and the result's keyOrMessage is posted to
 * textLiveData.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.ArrayList

internal suspend fun startVideoEditingProcessTask(
    scope: CoroutineScope,
    viewModel: VideoProcessingViewModel,
    tempVideos: ArrayList<TempVideoDataModel>,
    voiceId: String,
    stability: String,
    similarityBoost: String,
    index: Int,
    prompt: String,
) {
    if (viewModel.elevenLabsToken.isNotEmpty()) {

        viewModel.socketAudioProcessing(
            tempVideos[viewModel.chunkIndex].storyPrompt,
            voiceId,
            stability.toDouble(),
            similarityBoost.toDouble(),
            SocketProcessing2Callback(
                viewModel,
                tempVideos,
                voiceId,
                stability.toDouble(),
                similarityBoost.toDouble(),
                index,
                prompt,
            )
        )

    } else {
        // The async call is awaited at once, so deferredAudioPath completes before the result is
        // checked.
        val deferredResponse = scope.async { deferredAudioPath(viewModel) }
        val result = deferredResponse.await()
        if (result.isSuccess) {
            viewModel.socketAudioProcessing(
                tempVideos[viewModel.chunkIndex].storyPrompt,
                voiceId,
                stability.toDouble(),
                similarityBoost.toDouble(),
                SocketProcessing2Callback(
                    viewModel,
                    tempVideos,
                    voiceId,
                    stability.toDouble(),
                    similarityBoost.toDouble(),
                    index,
                    prompt,
                ),
            )
        } else {
            // Coroutines are cancelled before the message is posted. postValue hands the value to
            // the main thread, so it can be called from IO.
            viewModel.cancelCoroutines()
            viewModel.textLiveData.postValue(result.keyOrMessage)
        }
    }
}
