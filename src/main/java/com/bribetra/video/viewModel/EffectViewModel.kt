/*
 * Loads the effect list and downloads effect videos through repositories that Koin resolves lazily
 * on first use. getEffectList runs the repository call on the IO dispatcher inside viewModelScope
 * and publishes the outcome through two LiveData fields: items on success, the message on error,
 * and nothing for loading. downloadEffectVideo is a suspend function, so the caller supplies the
 * coroutine, and it returns a Result rather than throwing.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.repository.EffectVideoRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.webServies.Resource
import com.example.example.EffectResponseModel
import com.example.example.ItemsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class EffectViewModel : ViewModel() {

    private val videoMainRepository: VideoMainRepository by inject(
        VideoMainRepository::class.java)

    private val effectVideoRepository: EffectVideoRepository by inject(
        EffectVideoRepository::class.java)

    private val downloaderRepository: DownloaderRepository by inject(
        DownloaderRepository::class.java)

    /**
     * Receives null when a successful response carries no data.
     */
    val effectListLiveData = MutableLiveData<List<ItemsItem>?>()
    val errorLiveData = MutableLiveData<String?>()

    suspend fun downloadEffectVideo(context: EffectEditActivity, url: String) =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // Any exception from the download becomes Result.failure, so callers check the
                // Result instead of catching.
                Result.success( downloaderRepository.downloadEffectVideo(context,url))
            } catch (e: java.lang.Exception) {
                Result.failure(e)
            }
        }

    /**
     * ito get lahat nang effect video
     */
    fun getEffectList() {
        // This coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                effectVideoRepository.getEffectList()
            }) {
                is Resource.Success -> {
                    effectListLiveData.postValue((result.data as EffectResponseModel?)?.items)
                }
                is Resource.Error -> {
                    errorLiveData.postValue(result.message)
                }
                is Resource.Loading -> {
                    // Optionally handle loading state
                }
            }
        }
    }

}
