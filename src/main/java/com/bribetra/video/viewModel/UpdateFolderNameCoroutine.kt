/*
 * Fetches videos from the server with the stored access token, passing 1 and 500, and runs
 * updateFolderNameItem for every returned item concurrently in the given scope. On a Success
 * result it then records the is_update_folder_name flag and posts true to shareLiveData. Any other
 * result is ignored with no side effects.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.responseModels.GetVideoResponseModel
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun VideoProcessingViewModel.updateFolderNameCoroutine(coroutineScope: CoroutineScope) {
    when (
        val result =
            authenticationRepository.value.getVideoFromServer(
                videoAiPreferences.sharedPreferences.getString(
                    "access_token",
                    "",
                ).toString(),
                1,
                500,
            )
    ) {
        is Resource.Success<*> -> {
            val response = result.data as GetVideoResponseModel?
            response?.items?.let { list ->
                val jobs =
                    list.map { item ->
                        coroutineScope.async {
                            updateFolderNameItem(
                                item,
                                this@updateFolderNameCoroutine,
                            )
                        }
                    }
                // awaitAll suspends until every item update finishes and rethrows the first
                // failure, which skips the flag and the LiveData update.
                jobs.awaitAll()
            }

            // Also reached when the response or its items list is null, so the flag can be set
            // with no item updated.
            videoAiPreferences.putBoolean(
                "is_update_folder_name",
                true,
            )
            shareLiveData.value = true
        }

        else -> {}
    }
}
