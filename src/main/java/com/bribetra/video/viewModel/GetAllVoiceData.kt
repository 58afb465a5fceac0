/*
 * Fetches every voice from the voice-clone repository, keeps only those whose userID matches the
 * given user, and posts the last match to userVoiceLiveData. A non-success resource or a null
 * payload posts nothing, so observers keep their previous value.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.database.models.responseModels.VoiceListDataResponseModel
import com.bribetra.video.webServies.Resource

class GetAllVoiceData (private val viewModel: SelectVoiceViewModel, private val userId: Int){

     suspend fun run(){
        val resource = viewModel.voiceCloneRepository.value.getAllVoiceData()
        if (resource is Resource.Success<*>) {
            val voiceListDataResponseModel = resource.data as VoiceListDataResponseModel?
            if (voiceListDataResponseModel != null) {
                val userSpecificVoices: MutableList<VoiceListData> = ArrayList()
                val voiceListData = voiceListDataResponseModel.voiceListData
                // Example: with voices for users 4, 7 and 4 and userId 4, the first and third are
                // kept in list order, and the third one is published.
                for (voice in voiceListData) {
                    if (voice.userID == userId) {
                        userSpecificVoices.add(voice)
                    }
                }
                val debugLog = userSpecificVoices.toString()
                // Publishes the user's last voice, or null when the user has none
                if (!userSpecificVoices.isEmpty()
                ) {
                    viewModel.userVoiceLiveData.postValue(userSpecificVoices[userSpecificVoices.size - 1])
                } else {
                    viewModel.userVoiceLiveData.postValue(null)
                }
            }
        }


    }
}
