/*
 * Forwards typed socket audio results. A non-empty timing list causes the decoded bytes to be
 * saved as an mp3 and passed on, as a path string with the timing and word lists, to the wrapped
 * callback's onTextProcessed. An empty list cancels the view model's coroutines, errors go to
 * textLiveData, and text events are ignored.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ElevenLabsUsedChar
import com.bribetra.video.database.models.dataClass.TextTimeModelClass
import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.utils.VideoGenerationUtils

class SocketAudioProcessing3Callback(private val viewModel: VideoProcessingViewModel, private val callback: AudioProcessingCallback) : AudioProcessingCallback {
    override fun onTextProcessed(
        result: ArrayList<TextTimeModelClass>,
        audioFileUri: String?,
        wordsArray: ArrayList<ElevenLabsUsedChar>
    ) {

    }

    override fun onAudioProcessed(
        result: ArrayList<TextTimeModelClass>,
        decodeByte: ByteArray,
        wordsArray: ArrayList<ElevenLabsUsedChar>
    ) {
        if (result.size > 0) {
            // The current time in milliseconds in the file name keeps successive saves apart.
            val uriPath: String = VideoGenerationUtils.saveBytesToFile(viewModel.context, decodeByte, "storyAudio_${System.currentTimeMillis()}.mp3").toString()
            callback.onTextProcessed(result, uriPath, wordsArray)
        }
        else {
            viewModel.cancelCoroutines()
        }
    }

    override fun onProcessingError(errorMes: String) {
        viewModel.textLiveData.postValue(errorMes)
    }
}
