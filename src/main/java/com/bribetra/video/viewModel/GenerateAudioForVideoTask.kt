/*
 * Checks the ElevenLabs subscription through the view model before generating speech. On success
 * it starts socket audio processing with the voice settings and callback; on failure it cancels
 * the view model's coroutines and publishes the returned message.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.interfaces.AudioProcessingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GenerateAudioForVideoTask(
    private val viewModel: VideoProcessingViewModel,
    private val text: String,
    private val voiceId: String,
    private val similarity: Double,
    private val stability: Double,
    private val callback: AudioProcessingCallback
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Calling async and then await at once still suspends until the check finishes.
        val response = coroutineScope.async { viewModel.callElevenLabsGetSubscription() }.await()
        // A null response does nothing, and the callback is never invoked.
        response?.let {
            if (it.isSuccess) {
                viewModel.socketAudioProcessing(text, voiceId, similarity, stability, callback)
            } else {
                viewModel.cancelCoroutines()
                viewModel.textLiveData.value = it.keyOrMessage
            }
        }
    }
}
