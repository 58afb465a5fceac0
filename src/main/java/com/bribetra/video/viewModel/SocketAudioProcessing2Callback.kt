/*
 * Adapts socket audio results for the caller's callback. When audio arrives with a non-empty
 * timing list, it writes the decoded bytes to a time-stamped mp3 file and forwards the timing
 * list, file path and words through onTextProcessed. An empty timing list cancels the view model's
 * coroutines, errors are posted to textLiveData, and text events are ignored.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.utils.VideoGenerationUtils

class SocketAudioProcessing2Callback(private val viewModel: VideoProcessingViewModel, private val callbackP: AudioProcessingCallback) : AudioProcessingCallback {
    override fun onTextProcessed(
        result: ArrayList<*>,
        audioFilePath: String?,
        wordsArray: ArrayList<*>
    ) {

    }

    override fun onAudioProcessed(
        result: ArrayList<*>,
        decodeByte: ByteArray,
        wordsArray: ArrayList<*>
    ) {
        if (result.size > 0) {
            val path = viewModel.context.let {
                VideoGenerationUtils.saveBytesToFile(
                    it,
                    decodeByte,
                    "storyAudio_${System.currentTimeMillis()}.mp3"
                )
            }
            val uriPath: String = path.toString()

            callbackP.onTextProcessed(result, uriPath, wordsArray)
        } else {
            viewModel.cancelCoroutines()
        }
    }

    override fun onProcessingError(errorMes: String) {
        viewModel.textLiveData.postValue(errorMes)
    }
}
