/*
 * Reads and writes voices on the server through apiClientCall, returning Resource results. The
 * list call signs itself with a generated auth token, while save and update use a bearer token
 * from the caller.
 */
package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.Keys
import com.bribetra.video.database.models.requestModels.SaveAudioServerRequestModel
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.database.models.responseModels.VoiceListDataResponseModel
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.ApiClient
import com.bribetra.video.webServies.Resource

class VoiceCloneRepository(context: Context) : BaseRepo(context) {

    /**
     * This must be assigned before any call. Because it is read inside the request lambda, an
     * unset value is caught by apiClientCall and returned as an Error.
     */
    lateinit var apiClient : ApiClient

    /**
     * The token is generated inside the lambda on each call, so any failure there also becomes a
     * Resource.Error. The values 1, 2000000 and 25 are passed to getVoicesByCategory as given.
     */
    suspend fun getAllVoiceData(): Resource<VoiceListDataResponseModel> {
        return apiClientCall {
            val url = Keys.baseUrl().plus("/voices")
            apiClient.getVoicesByCategory(
                url,
                VideoGenerationUtils.generateAuthToken(),
                1,
                2000000,
                25
            )
        }
    }

    /**
     * The caller passes the raw token; the "Bearer " prefix is added here.
     */
    suspend fun saveVoicesToServer(token : String, value : SaveAudioServerRequestModel): Resource<VoiceListData> {
        return apiClientCall {
            val url = Keys.baseUrl().plus("/voices")
            apiClient.saveAudio(
                url,
                "Bearer $token",
                value
            )
        }
    }

    suspend fun updateVoiceToServer(token : String, voiceId: String, value : SaveAudioServerRequestModel): Resource<VoiceListData> {
        return apiClientCall {
            // voiceId is inserted into the path as given, so it must already be safe for a URL.
            val url = Keys.baseUrl().plus("/voices/$voiceId")
            apiClient.updateAudio(
                url,
                "Bearer $token",
                value
            )
        }
    }

}
