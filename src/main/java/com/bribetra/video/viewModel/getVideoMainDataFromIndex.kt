/*
 * Looks up one video main by id and posts a copy marked published to imageLiveData, optionally
 * after five seconds; nothing happens for an unknown id.
 */
package com.bribetra.video.viewModel

import kotlinx.coroutines.delay

internal suspend fun VideoProcessingViewModel.getVideoMainDataFromIndex(index: Int, isWaitNeeded: Boolean) {
    val data = videoMainRepository.getVideoMainById(index)
    data?.let {
        val videoMain = it.copy(isPublished = true)
        if (!isWaitNeeded)
        {
            imageLiveData.value=videoMain
      }else{
                delay(5000)
                imageLiveData.value=videoMain
            }
    }
}
