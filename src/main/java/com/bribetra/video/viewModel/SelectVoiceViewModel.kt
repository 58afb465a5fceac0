/*
 * Holds the state for choosing a voice: voice categories, paged voice lists, the user's own cloned
 * voice and a downloaded clone path, each exposed as LiveData. Most suspend methods do their work
 * on background dispatchers and post results into the LiveData fields instead of returning them;
 * the two paging methods instead return LiveData streams of PagingData. The helpers
 * GetAllVoiceData and DownloadVoiceCloneVoice receive this view model, call its repositories and
 * post into its LiveData fields.
 */
package com.bribetra.video.viewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import com.bribetra.video.database.models.responseModels.VoiceCategoryResponseModel
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.repository.VoiceCloneRepository
import com.bribetra.video.repository.VoiceNewRepository

import kotlin.Lazy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent
import unnamed.DeferredAction
import unnamed.MultiActionFunction0

class SelectVoiceViewModel(val context: Context) : ViewModel() {
    /**
     * Each repository is resolved from Koin only on the first access to value.
     */
    val voiceNewRepository: Lazy<VoiceNewRepository> = KoinJavaComponent.inject<VoiceNewRepository>(VoiceNewRepository::class.java)
    val voiceCloneRepository: Lazy<VoiceCloneRepository> = KoinJavaComponent.inject<VoiceCloneRepository>(VoiceCloneRepository::class.java)
    val downloaderRepository: Lazy<DownloaderRepository> = KoinJavaComponent.inject<DownloaderRepository>(DownloaderRepository::class.java)

    /**
     * Workers fill these with postValue from background threads, so observers receive the values
     * later on the main thread.
     */
    val voiceCategoryLiveData: MutableLiveData<ArrayList<*>?> = MutableLiveData()
    val userVoiceLiveData: MutableLiveData<VoiceListData?> = MutableLiveData()
    val downloadedVoicePathLiveData: MutableLiveData<String?> = MutableLiveData()
    val errorLiveData: MutableLiveData<String?> = MutableLiveData()


    suspend fun getVoiceCategoryData(countryId:Int) {
        val response = withContext(Dispatchers.IO) {
            voiceNewRepository.value.getVoiceCategory()
        }
        // A null payload posts null to voiceCategoryLiveData, so observers must handle a missing
        // category list.
        val voiceCategoryResponseModel = response.data as VoiceCategoryResponseModel?
        val voiceListData = voiceCategoryResponseModel?.musicList
        voiceCategoryLiveData.postValue(voiceListData)
    }

    suspend fun getSearchVoiceListData(searchValue: String): LiveData<PagingData<VoiceListData>> {
        return withContext(Dispatchers.IO) {
            val repository = voiceNewRepository.value
            // The first load asks for 50 items and each later load for one, and the next load
            // starts when the user is within one item of the end; cachedIn keeps the loaded pages
            // for new observers while viewModelScope lives.
            Pager(
                PagingConfig(pageSize = 1, prefetchDistance = 1, initialLoadSize = 50),
                // The factory runs again for every new paging source, so each refresh gets a fresh
                // SearchVoiceListPagingSource bound to the same search text.
                pagingSourceFactory = MultiActionFunction0(repository, searchValue, 6)
                    as () -> PagingSource<Int, VoiceListData>
            ).flow.asLiveData().cachedIn(viewModelScope)
        }
    }


    /**
     * Same paging setup as getSearchVoiceListData; nothing loads until the returned LiveData is
     * observed.
     */
    suspend fun getVoiceListData(userId: Int): LiveData<PagingData<VoiceListData>> {
        return withContext(Dispatchers.IO) {
            val repository = voiceNewRepository.value
            Pager(
                PagingConfig(pageSize = 1, prefetchDistance = 1, initialLoadSize = 50),
                // The VoiceListPagingSource gets the category id and shares errorLiveData with
                // this ViewModel.
                pagingSourceFactory = DeferredAction(repository, userId, errorLiveData, 3)
                    as () -> PagingSource<Int, VoiceListData>
            ).flow.asLiveData().cachedIn(viewModelScope)
        }
    }


    suspend fun getAllVoiceData(userId: Int) {
        withContext(Dispatchers.Default) {
            // The found voice arrives through userVoiceLiveData, not as a return value.
            GetAllVoiceData(this@SelectVoiceViewModel, userId).run()
        }
    }

    suspend fun downloadVoiceCloneVoice(url: String) {
        withContext(Dispatchers.Default) {
            DownloadVoiceCloneVoice(this@SelectVoiceViewModel, url).run()
        }
    }
}
