/*
 * Regenerates the image for one scene. It runs executeApiCallForImage on the IO dispatcher with a
 * single type, then posts the first result's image path, prompt and video path as
 * RegeneratedImageData to completionLiveData.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.RegeneratedImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ImageForSingleSceneTask(
    private val viewModel: VideoProcessingViewModel,
    private val prompts: List<Any?>,
    private val styleList: String,
    private val type: String,
    private val selectedImage: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Only the API call runs on IO; after await, the live-data assignment runs on the caller's
        // dispatcher.
        val response = coroutineScope.async(Dispatchers.IO) {
            viewModel.executeApiCallForImage(
                prompts,
                styleList,
                listOf(type),
                selectedImage
            )
        }.await()

        // The response must hold at least one item, or indexing throws; string templates turn null
        // fields into the text "null".
        val path = "${response[0].imagePath}"
        val prompt = "${response[0].imagePrompt}"
        val videoPath = "${response[0].videoPath}"

        viewModel.completionLiveData.value = RegeneratedImageData(
            path,
            prompt,
            videoPath
        )
    }
}
