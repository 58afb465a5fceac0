/*
 * Uploads the audio file named by fileName with the stored access token and, on success, writes
 * the returned URL into serverAudioUrl of each image row whose file name matches. When
 * isUpdateServerId is set, those rows are then read back and passed to updateVideoImageServerList
 * with false. An error response dismisses the progress dialog and posts its message, and any other
 * Resource state is ignored.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.responseModels.UploadFileResponceModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun VideoProcessingViewModel.uploadAudioForViewModel(fileName: String, isUpdateServerId: Boolean) {
    // A missing token falls back to an empty string.
    val accessToken = videoAiPreferences.sharedPreferences.getString("access_token", "").toString()
    val uploadAudioClipResource: Resource<UploadFileResponceModel> = uploadDataRepository.value.uploadAudioFile(
        File(fileName),
        accessToken
    )

    when (uploadAudioClipResource) {
        is Resource.Success -> {
            val imageList = DatabaseInitializer.getAppDatabase().videoImagesDao().getImagesByFileName(
                fileName
            )

            if (imageList.isNotEmpty()) {
                // If the response carries no data, toString on null makes url the text "null", and
                // that text is what gets stored.
                val url = (uploadAudioClipResource.data as UploadFileResponceModel?)?.url.toString()
                for (images in imageList) {
                    val videoImages =
                        images.copy(
                            serverAudioUrl = url
                        )
                    // Each row is saved on its own, so an exception partway leaves the earlier
                    // rows already updated.
                    videoImagesRepository.saveImage(
                        videoImages
                    )
                }

                if (isUpdateServerId) {
                    // The rows are read again after the saves so that the list handed on carries
                    // the new serverAudioUrl.
                    val VideoImages =
                        DatabaseInitializer.getAppDatabase().videoImagesDao().getImagesByFileName(
                            fileName
                        )
                    this@uploadAudioForViewModel.updateVideoImageServerList(VideoImages, false)

                }
            }
        }

        is Resource.Error -> {
            // UI work runs on the main dispatcher; this function returns without waiting for it.
            viewModelScope.launch(Dispatchers.Main){
                Utils.dismissProgressDialog()
                errorLiveData.postValue(uploadAudioClipResource.message)
            }
        }
        else -> {}
    }
}
