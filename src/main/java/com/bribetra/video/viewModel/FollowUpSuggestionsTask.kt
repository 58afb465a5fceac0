/*
 * Fetches follow-up suggestions for the given instructions and publishes them through the view
 * model's editLiveData. The result is kept in imageUrlList, so while that list is non-empty the
 * cached list is republished and the repository is not called. On error, control goes back to the
 * view model's getFollowUpSuggestions.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.FollowUpSuggestionsRequestModel
import com.bribetra.video.database.models.dataClass.FollowUpSuggestionsResponseModel
import com.bribetra.video.webServies.Resource

class FollowUpSuggestionsTask(
    private val viewModel: VideoProcessingViewModel,
    private val instructions: ArrayList<String>?
) {
    suspend operator fun invoke() {
        if (viewModel.imageUrlList.isNullOrEmpty()) {
            // With retryCount at 0, 1 or 2 the request is made; from 3 on nothing is requested or
            // published.
            if (viewModel.retryCount <= 2) {
                // A null instructions list returns before any request, leaving the live data
                // untouched.
                when (val response = viewModel.videoProcessingRepository.getFollowUpSuggestions(
                    FollowUpSuggestionsRequestModel(
                        instructions ?: return
                    )
                )) {
                    is Resource.Success<*> -> {
                        // Resetting the counter gives the next fetch its full three attempts.
                        viewModel.retryCount = 0
                        // If the data is null, both the cache and the live data get null, so a
                        // later call fetches again.
                        val modelData = response.data as FollowUpSuggestionsResponseModel?
                        viewModel.imageUrlList = modelData?.parsed
                        viewModel.editLiveData.value = modelData?.parsed
                    }

                    is Resource.Error<*> -> {
                        // The counter rises before the retry so the gate above eventually stops
                        // the repeats.
                        viewModel.retryCount++
                        viewModel.getFollowUpSuggestions(instructions)
                    }

                    else -> {}
                }
            }
        } else {
            viewModel.editLiveData.value = viewModel.imageUrlList
        }
    }
}
