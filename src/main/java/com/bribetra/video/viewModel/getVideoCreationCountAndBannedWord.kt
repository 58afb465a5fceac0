/*
 * Fetches the video creation count and banned words from the repository, saves the non-subscriber
 * video limit in preferences and publishes the banned words on bgMusicLiveData. On error it
 * cancels the view model's coroutines and shows the message through textLiveData; a loading result
 * does nothing.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.responseModels.ResponseModelVideoCountBannedWord
import com.bribetra.video.webServies.Resource

internal suspend fun VideoProcessingViewModel.getVideoCreationCountAndBannedWord(){
    when(val response=videoProcessingRepository.getVideoCreationCountAndBannedWord()){
        is Resource.Loading<*>->{
        }
        is Resource.Success<*>->{
            // A null payload passes this nullable cast, but data of another type would throw.
            val data = response.data as ResponseModelVideoCountBannedWord?
            // Falls back to 3 videos when no limit (or a zero limit) is provided
            data?.videosLimit?.androidNonSubscriber?.let {
                // For example, a limit of 0 stores 3, while a limit of 5 stores 5.
                if (it==0) {
                    videoAiPreferences.putInt(3, "totalVideoCountForNonSubscribe")
                }else{
                    videoAiPreferences.putInt(it, "totalVideoCountForNonSubscribe")
                }
            } ?: run {
                videoAiPreferences.putInt(3, "totalVideoCountForNonSubscribe")
            }
            // This is set to null when the response carried no data.
            bgMusicLiveData.value=data?.bannedWords
        }
        is Resource.Error<*>->{
            cancelCoroutines()
            textLiveData.value=response.message.toString()
        }
    }
}
