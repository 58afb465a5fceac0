/*
 * Uploads the file at finalUrl with the stored access token, then turns the repository result into
 * a URL or a shown error.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.responseModels.UploadFileResponceModel
import com.bribetra.video.webServies.Resource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Returns the uploaded video's URL, or null when the upload did not succeed
internal suspend fun VideoProcessingViewModel.uploadVideoFile(
    videoData: TempVideoDataModel
): String? {
    val file = File(videoData.finalUrl.toString())
    val resource = uploadDataRepository.value.uploadVideoFile(
        file,
        videoAiPreferences.preferences.getString("access_token", "").toString()
    )
    // Results that are neither success nor error also yield null.
    when (resource) {
        is Resource.Success<*> -> {
            val response = resource.data as UploadFileResponceModel?
            return response?.url.toString()
        }
        is Resource.Error<*> -> {
            // reportUploadError sets LiveData directly, so it is launched on the main thread; null
            // is returned without waiting for it.
            viewModelScope.launch(Dispatchers.Main) {
                reportUploadError(resource)
            }
        }
        else -> {}
    }
    return null
}
