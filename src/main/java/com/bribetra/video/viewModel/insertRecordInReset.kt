/*
 * Loads the saved temp video models on the IO dispatcher, stamps each with the given finalUrl, and
 * posts them to resultVideoLiveData.
 */
package com.bribetra.video.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 internal suspend fun VideoProcessingViewModel.insertRecordInReset(finalUrl: String) {
    withContext(Dispatchers.IO) {
        val tempVideoDataModelList = videoAiPreferences.getTempVideoDataModels()
        // map runs only for its side effect, and the mutated original list is what gets posted.
        tempVideoDataModelList.map {
            it.finalUrl = finalUrl
        }
        resultVideoLiveData.postValue(tempVideoDataModelList)
    }
}
