/*
 * Handles the finished audio for one chunk of a multi-chunk video build. It adds the audio path to
 * the view model's overlayList and copies the path, timing segments and voice settings into the
 * tempVideoList entry at viewModel.chunkIndex. Then it starts createZoomVideoOpenGL for that
 * entry's images, passing a VideoProcessingCallback that carries the list, section index and story
 * prompt onward. Audio and error events are ignored.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.interfaces.AudioProcessingCallback
import unnamed.VideoProcessingCallback

class SocketProcessing2Callback(private val viewModel: VideoProcessingViewModel, private val tempVideoList: ArrayList<TempVideoDataModel>,
                                private val voiceId: String, private val voiceStability: Double, private val voiceSimilarityBoost: Double,
                                private val currentSectionIndex: Int,
                                private val storyPrompt: String) : AudioProcessingCallback {
    override fun onTextProcessed(
        result: ArrayList<*>,
        audioFilePath: String?,
        wordsArray: ArrayList<*>
    ) {
        viewModel.overlayList.add(audioFilePath)
        // chunkIndex is read from the view model each time, so it must point at the current entry
        // when this fires; an out-of-range value throws IndexOutOfBoundsException.
        tempVideoList[viewModel.chunkIndex].audioFilePath = audioFilePath
        @Suppress("UNCHECKED_CAST")
        val segments = result as ArrayList<AudioToTextTSSegments>
        tempVideoList[viewModel.chunkIndex].textArray = segments

        tempVideoList[viewModel.chunkIndex].voiceId = voiceId
        tempVideoList[viewModel.chunkIndex].voiceStability = voiceStability.toString()
        tempVideoList[viewModel.chunkIndex].voiceSimilarityBoost = voiceSimilarityBoost.toString()
        tempVideoList[viewModel.chunkIndex].voiceType = viewModel.editValues?.voiceType

        val inputVideos = tempVideoList[viewModel.chunkIndex].imageUrls
        // Without an image list nothing further is started for this chunk.
        if (inputVideos != null) {
            viewModel.createZoomVideoOpenGL(
                audioFilePath, inputVideos,
                segments, tempVideoList[viewModel.chunkIndex].storyPrompt.toString(),
                VideoProcessingCallback(tempVideoList, viewModel,
                    currentSectionIndex, storyPrompt)
            )
        }
    }

    override fun onAudioProcessed(
        result: ArrayList<*>,
        decodeByte: ByteArray,
        wordsArray: ArrayList<*>
    ) {

    }

    override fun onProcessingError(errorMes: String) {

    }
}
