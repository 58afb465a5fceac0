/*
 * Suspend wrappers over the view model's audio calls. Two of them return the response of
 * getElevenLabsKeyForAudio. The third sends storyText and the voice settings to
 * socketAudioProcessing and turns its text callback into an AudioResultDataClass.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.AudioResultDataClass
import com.bribetra.video.database.models.dataClass.ElevanLabsSuccessErrorResponse
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.interfaces.AudioProcessingCallback
import kotlin.jvm.internal.Ref

suspend fun VideoProcessingViewModel.deferredAudioPath() = getElevenLabsKeyForAudio()

suspend fun deferredAudioPath(videoProcessingViewModel: VideoProcessingViewModel, voiceId: String, stability: Double, similarityBoost: Double): AudioResultDataClass? {
    // The anonymous callback writes into this mutable holder, so a result set inside
    // onTextProcessed is visible to the enclosing function.
    val audioResult: Ref.ObjectRef<AudioResultDataClass?> = Ref.ObjectRef()
    videoProcessingViewModel.socketAudioProcessing(
        videoProcessingViewModel.storyText, voiceId, stability, similarityBoost, object :
            AudioProcessingCallback {
            override fun onAudioProcessed(
                result: ArrayList<*>,
                decodeByte: ByteArray,
                wordsArray: ArrayList<*>,
            ) {
            }

            override fun onTextProcessed(result: ArrayList<*>, audioFilePath: String?, wordsArray: ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                audioResult.element = AudioResultDataClass(result as ArrayList<AudioToTextTSSegments>, audioFilePath.toString(), wordsArray as ArrayList<List<Pair<String, Int>>>)
            }

            override fun onProcessingError(errorMes: String) {
            }
        },
    )

    // This stays null unless onTextProcessed ran before socketAudioProcessing returned, because
    // the audio and error callbacks never set it.
    return audioResult.element
}

/**
 * The JVM name is changed because this function and the receiver extension above compile to the
 * same signature taking a VideoProcessingViewModel.
 */
@JvmName("deferredAudioPathOf")
internal suspend fun deferredAudioPath(viewModel: VideoProcessingViewModel): ElevanLabsSuccessErrorResponse =
    viewModel.getElevenLabsKeyForAudio()
