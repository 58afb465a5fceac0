/*
 * Supplies the music-picker screen with paged music lists by category or by search keyword, the
 * category list, and the local path of a downloaded track. Repository work runs on Dispatchers.IO.
 * Results are then posted to LiveData fields that the screen observes. Both download methods
 * report to the shared bgMusicUrl.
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
import com.bribetra.video.database.models.responseModels.MusicCategoryResponseModel
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.repository.BackgroundMusicRepository
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.view.activity.SelectMusicActivity
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.DeferredAction
import unnamed.MultiActionFunction0

class SelectMusicViewModel() : ViewModel() {
    /**
     * Resolved lazily by Koin on first access, not when the view model is constructed.
     */
    private val backgroundMusicRepo by KoinJavaComponent.inject<BackgroundMusicRepository>(
        BackgroundMusicRepository::class.java
    )

    private val downloaderRepo by KoinJavaComponent.inject<DownloaderRepository>(
        DownloaderRepository::class.java
    )

    /**
     * Both download methods write here, so if two downloads overlap, the one that finishes last
     * sets the final value.
     */
    val bgMusicUrl = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val categoryList = MutableLiveData<ArrayList<*>?>()

    suspend fun getBackgroundMusic(
        activity: SelectMusicActivity,
        catId: Int
    ): LiveData<PagingData<MusicListData>> {
        return withContext(Dispatchers.IO) {
            // The first load requests 50 items and each later load requests one. A new load starts
            // once the user is within one item of the loaded end.
            val backgroundMusicPager = Pager(config = PagingConfig(
                pageSize = 1,
                prefetchDistance = 1,
                initialLoadSize = 50
            ),
                pagingSourceFactory = DeferredAction(
                    activity.applicationContext,
                    backgroundMusicRepo,
                    catId
                ) as () -> PagingSource<Int, MusicListData>)
            // Caching in viewModelScope lets a re-attached observer reuse the pages already loaded
            // instead of restarting the pager, until the view model is cleared.
            backgroundMusicPager.flow.asLiveData().cachedIn(viewModelScope)
        }
    }

    suspend fun getBackgroundMusicCategory(userId: Int) {
        val result = withContext(Dispatchers.IO)
        {
            backgroundMusicRepo.getBackgroundMusicCategory()
        }
        // This runs after withContext has returned to the caller's dispatcher. Assigning
        // LiveData.value needs the main thread, so this method must be called from it. A Loading
        // result changes nothing.
        when (result) {
            is Resource.Success -> {
                val musicCatResponseModel = result.data as MusicCategoryResponseModel?
                categoryList.value = musicCatResponseModel?.categoryList
            }

            is Resource.Error -> {
                errorMessage.value = result.message.toString()
            }

            is Resource.Loading -> {

            }
        }
    }

    fun getBgMusicCacheURL(context: Context, musicUrl: MusicListData) {
        viewModelScope.launch {
            val bgMusicPath = withContext(Dispatchers.IO) {
                downloaderRepo.downloadBgMusic(context, musicUrl, null)
            }
            // viewModelScope dispatches on the main thread, so value can be assigned directly once
            // the IO work returns.
            bgMusicUrl.value = bgMusicPath
        }
    }

    fun getBgMusicCacheUrlFromUri(context: Context, musicUrl: MusicListData) {
        viewModelScope.launch {
            val bgMusicPath = withContext(Dispatchers.IO) {
                downloaderRepo.downloadBgMusicFromUri(context, musicUrl, null)
            }
            bgMusicUrl.value = bgMusicPath
        }
    }

    suspend fun getSearchBackgroundMusic(keyword: String): LiveData<PagingData<MusicListData>> {
        return withContext(Dispatchers.IO) {
            // Uses the same paging sizes as the category pager, so search results load in the same
            // pattern.
            val bgMusicPager = Pager(config = PagingConfig(
                pageSize = 1,
                prefetchDistance = 1,
                initialLoadSize = 50
            ),
                pagingSourceFactory = MultiActionFunction0(
                    backgroundMusicRepo,
                    keyword,
                    0
                ) as () -> PagingSource<Int, MusicListData>)
            bgMusicPager.flow.asLiveData().cachedIn(viewModelScope)
        }
    }


}
