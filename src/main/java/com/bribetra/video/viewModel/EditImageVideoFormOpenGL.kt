/*
 * Rebuilds the zoom videos for saved temp video models that have an image flagged updateImage,
 * then saves the whole list back and signals a refresh. Each flagged model suspends on
 * createZoomVideoOpenGL before the next one starts, so models are processed one at a time.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun VideoProcessingViewModel.editImageVideoFormOpenGL() {
    val updatedVideoList = ArrayList<TempVideoDataModel>()
    videoAiPreferences.getTempVideoDataModels().forEach { model ->

        var updatedModel = model
        // The first flagged image only triggers the rebuild, and the video is always built from
        // the first two images, so the model must hold at least two.
        val updatedImage = model.imageUrls?.firstOrNull { it.updateImage }
        if (updatedImage != null) {
            var googleImageURL = ""
            val imageModifiedList: ArrayList<VideoImages> =
                arrayListOf(model.imageUrls!![0], model.imageUrls!![1])
            val textArray = model.textArray
            if (textArray != null) {
                // This turns the callback into a suspension that resumes once the zoomed video
                // path arrives. When textArray is null this step is skipped and zoomVideoURL
                // becomes an empty string.
                suspendCancellableCoroutine { continuation ->
                    createZoomVideoOpenGL(
                        model.audioFilePath,
                        imageModifiedList,
                        textArray,
                        model.storyPrompt.toString(),
                    ) { zoomedVideo ->
                        googleImageURL = zoomedVideo // Store the returned value
                        continuation.resume(Unit) // Resume the coroutine after completing the work
                    }
                }
            }


            updatedModel = model.copy(
                zoomVideoURL = googleImageURL
            )
        } else {
            // Unflagged models are also appended to tempVideoData with a trimmed storyPrompt,
            // while the saved list keeps them unchanged.
            tempVideoData.add(
                TempVideoDataModel(
                    storyPrompt = model.storyPrompt?.trim(),
                    imageUrls = model.imageUrls,
                    textArray = model.textArray,
                    audioFilePath = model.audioFilePath,
                    zoomVideoURL = model.zoomVideoURL
                )
            )


        }

        updatedVideoList += updatedModel
    }
    videoAiPreferences.saveTempVideoDataList(ArrayList(updatedVideoList))
    refreshLiveData.value = true
}
