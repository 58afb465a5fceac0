/*
 * Fetches the video-count and banned-word data and publishes only its languages to uploadLiveData,
 * or the error text to textLiveData.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.responseModels.ResponseModelVideoCountBannedWord
import com.bribetra.video.webServies.Resource

suspend fun translateVoiceOver(viewModel: VideoProcessingViewModel) {

    val resource = viewModel.videoProcessingRepository.getVideoCreationCountAndBannedWord()

    when (resource) {
        is Resource.Success<*> -> {
            // Null data leads to null being posted to uploadLiveData.
            val response = resource.data as ResponseModelVideoCountBannedWord?

            viewModel.uploadLiveData.value = response?.languages
        }

        is Resource.Error<*> -> {
            viewModel.textLiveData.value= resource.message.toString()
        }

        is Resource.Loading<*> -> {
        }
    }
}
