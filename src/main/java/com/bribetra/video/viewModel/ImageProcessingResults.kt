/*
 * Forwards the built payload list, the story mode and the view model's scenes to
 * executeApiCallForImage and returns its image list.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ImageVideoModelClass

suspend fun imageProcessingResults(
    videoProcessingViewModel: VideoProcessingViewModel,
    sceneToImg: String,
    imageRequestModelList: ArrayList<Any?>,
): MutableList<ImageVideoModelClass> {
    // When no style is selected, styleId falls back to 0.
    return videoProcessingViewModel.executeApiCallForImage(
        imageRequestModel = imageRequestModelList,
        storyMode = sceneToImg,
        sceneList = videoProcessingViewModel.sceneList,
        styleId = videoProcessingViewModel.selectedStyle?.id ?: 0,
    )
}
