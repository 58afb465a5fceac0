/*
 * Turns a prompt-refiner result into images. It passes that result's parsed field, together with
 * the filtered sentences, to executeApiCallForImage and returns the list.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.dataClass.PromptRefinerResponseModel
import com.bribetra.video.webServies.Resource

class ImageFromSentenceTask(
    private val viewModel: VideoProcessingViewModel,
    private val filteredList: List<Any?>,
    private val promptRefinerResponse: Resource<*>
) {
    suspend operator fun invoke(): List<ImageVideoModelClass> {
        // This non-null cast throws unless the resource's data is a PromptRefinerResponseModel.
        val promptRefinerResponseData =
            (promptRefinerResponse.data as PromptRefinerResponseModel).parsed

        return viewModel.executeApiCallForImage(
            filteredList,
            null,
            promptRefinerResponseData,
            viewModel.selectedStyle?.id ?: 0
        )
    }
}
