/*
 * Hands the given list to resultVideoLiveData from the IO dispatcher, where postValue is needed
 * instead of setting value directly.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 internal suspend fun VideoProcessingViewModel.insertResetBGMusicRecord(tempVideoDataModelList: ArrayList<TempVideoDataModel>) {
    withContext(Dispatchers.IO) {
        resultVideoLiveData.postValue(tempVideoDataModelList)
    }
}
