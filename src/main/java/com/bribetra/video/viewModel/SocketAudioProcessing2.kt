/*
 * Looks up the voice key result, then on success starts socket-based speech generation for the
 * text with the given voice settings, routing results through SocketAudioProcessing2Callback to
 * callbackP.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.interfaces.AudioProcessingCallback
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun VideoProcessingViewModel.socketAudioProcessing2(
    textContent: String?,
    voiceId: String,
    voiceStability: Double,
    voiceSimilarityBoost: Double, callbackP: AudioProcessingCallback
) {
    coroutineScope {
        val voiceKeyIdS = async { this@socketAudioProcessing2.socketAudioProcessing2DeferredAudioPath() }

        // The async is awaited at once, so the lookup runs in sequence; a null result ends the
        // function silently.
        val elevanKeyResponse = voiceKeyIdS.await()
        if (elevanKeyResponse != null) {
            if (elevanKeyResponse.isSuccess) {
                videoProcessingRepository.getDataThroughSocket(
                    textContent.toString(), voiceId, voiceStability, voiceSimilarityBoost, this@socketAudioProcessing2.elevenLabsToken,
                    SocketAudioProcessing2Callback(this@socketAudioProcessing2, callbackP)
                )
            } else {
                // On failure, running work is cancelled and keyOrMessage is posted to
                // textLiveData.
                cancelCoroutines()
                textLiveData.postValue(elevanKeyResponse.keyOrMessage)
            }
        }
    }
}
