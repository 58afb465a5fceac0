package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.AudioResultDataClass
import com.bribetra.video.interfaces.AudioProcessingCallback
import kotlin.jvm.internal.Ref

suspend fun deferredAudioPath(videoProcessingViewModel: VideoProcessingViewModel, sceneToShow: String, rewindBy: Double, rewindTo: Double): AudioResultDataClass? {
    // Returns whatever onTextProcessed set by the time socketAudioProcessing returned. The result
    // is null if that callback had not run, including after an error.
    val ardc: Ref.ObjectRef<AudioResultDataClass?> = Ref.ObjectRef()
    videoProcessingViewModel.socketAudioProcessing(
        videoProcessingViewModel.storyText, sceneToShow, rewindBy, rewindTo, object :
            AudioProcessingCallback {
            override fun onAudioProcessed(
                result: ArrayList<*>,
                decodeByte: ByteArray,
                wordsArray: ArrayList<*>,
            ) {
            }

            override fun onTextProcessed(result: ArrayList<*>, total: String?, wordsArray: ArrayList<*>) {
                ardc.element = AudioResultDataClass(result, total, wordsArray)
            }

            override fun onProcessingError(errorMes: String) {
            }
        },
    )

    return ardc.element
}
