/*
 * Uploads one local image file and, on success, replaces that local path with the returned URL in
 * the matching stored image row for the video.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.responseModels.UploadFileResponceModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadImageAction(
    private val viewModel: VideoProcessingViewModel,
    private val imagePath: String,
    private val videoId: Int
) {

    suspend fun run() {
        val repository = viewModel.uploadDataRepository.value
        val token = viewModel.videoAiPreferences
            .sharedPreferences.getString("access_token", "").toString()

        val response = repository.uploadImageFile(File(imagePath), token)
        // The return below leaves run() itself, because the stdlib run block is inline. A Loading
        // result also ends here, silently, while an Error dismisses the dialog and shows its
        // message on the main thread.
        val success = response as? Resource.Success ?: run {
            if (response is Resource.Error) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    Utils.dismissProgressDialog()
                    viewModel.textLiveData.postValue(response.message)
                }
            }
            return
        }

        val url = (success.data as UploadFileResponceModel?)?.url.toString()
        val dao = viewModel.videoImagesRepository
        val images = DatabaseInitializer.getAppDatabase().videoImagesDao().getOrderedImages(videoId)

        if (!images.isNullOrEmpty()) {
            // Only the first row whose image equals the local path is rewritten; if no row
            // matches, nothing is saved.
            images.find { it.image == imagePath }?.let { model ->
                dao.saveImage(model.copy(image = url))
            }
        }
    }
}
