/*
 * Sends the edited VideoMain, with the file name and image id, to the server using the stored
 * access token. On success, if the server returned an id and isUpdateImageServer is set, the
 * video's image rows are loaded and passed to updateVideoImageServerList with true. Otherwise it
 * signals completion through saveCompleteLiveData. An error dismisses the progress dialog and
 * posts the message.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.responseModels.SaveVideoResponse
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun VideoProcessingViewModel.updateVideoServerMain(
    vMain: VideoMain,
    isUpdateImageServer: Boolean,
    fileName: String,
    imgId: Int
) {
    val accessToken = videoAiPreferences.sharedPreferences.getString("access_token", "").toString()
    val videoUpdateResponse = uploadDataRepository.value.updateVideoServer(accessToken, vMain, fileName, imgId)
    when (videoUpdateResponse) {
        is Resource.Success -> {
            DebugLog.log("UpdateVideo successFully.....isUpdateImageServer$isUpdateImageServer")
            val serverResponseId = (videoUpdateResponse.data as SaveVideoResponse?)?.id
            // A success without an id still counts as complete, since it falls through to the else
            // branch.
            if (serverResponseId != null && isUpdateImageServer) {
                val videoImges = DatabaseInitializer.getAppDatabase().videoImagesDao().getImagesByVideoId(vMain.id.toInt())
                // If the DAO returns null, nothing is posted, so saveCompleteLiveData never fires
                // on this path.
                if (videoImges != null) {
                    this@updateVideoServerMain.updateVideoImageServerList(videoImges, true);
                }
            } else {
                saveCompleteLiveData.postValue(true)
            }
        }

        is Resource.Error -> {
            viewModelScope.launch(Dispatchers.Main) {
                Utils.dismissProgressDialog()
                errorLiveData.postValue(videoUpdateResponse.message)
            }
        }
        else -> {}
    }
}
