/*
 * Fetches style listings, banners, search results and category groupings from the processing
 * repository, and a saved-video count from the local database. It publishes each result to its own
 * LiveData or to a callback. Each public method starts its own coroutine in viewModelScope, so
 * calls can overlap and the last one to finish wins. Nothing is cached between calls. Errors reach
 * errorMessage only for the banner and full style requests.
 */
package com.bribetra.video.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.responseModels.StylesCategoryListResponseModel
import com.bribetra.video.database.models.responseModels.StylesListResponseModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.repository.VideoProcessingRepository
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.HomeScreenCallback

class StylesViewModel : ViewModel() {

    /**
     * inject returns a Lazy, so the repository is resolved from Koin on the first use of value,
     * inside a coroutine.
     */
    private val videoProcessingRepository = KoinJavaComponent.inject<VideoProcessingRepository>(VideoProcessingRepository::class.java)
    private val videoMainRepository = KoinJavaComponent.inject<VideoMainRepository>(VideoMainRepository::class.java)

    val stylesData = MutableLiveData<List<StyleData>?>()
    val bannerList = MutableLiveData<List<StyleData>?>()
    val errorMessage = MutableLiveData<String>()
    val stylesCategoryData = MutableLiveData<Map<String, List<StyleData>>?>()
    val searchData = MutableLiveData<List<StyleData>?>()


    fun getBannerList() {
        // The work runs on the IO dispatcher, which is why results are published with postValue
        // rather than by setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            val result = videoProcessingRepository.value.getAllBannerListing()
            when (result) {
                is Resource.Success<*> -> {
                    // A success whose data is not a StylesListResponseModel posts nothing, and
                    // observers keep their previous value.
                    val stylesList = result.data as? StylesListResponseModel
                    stylesList?.let {
                        bannerList.postValue(it.stylesItemList)
                    }
                }
                is Resource.Error<*> -> {
                    errorMessage.postValue(result.message.toString())
                }
                else -> {
                }
            }
        }
    }

    fun getSearchData(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = videoProcessingRepository.value.getSearchAllStylesListing(query)

            (result.data as? StylesListResponseModel)?.let {
                // A null or empty result leaves searchData unchanged, so the previous search
                // results stay visible. Error results are not reported here.
                if (!it.stylesItemList.isNullOrEmpty()) {
                    searchData.postValue(it.stylesItemList)
                }
            }
        }
    }

    fun getStylesCategoryData(categoryList: List<StyleData>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = videoProcessingRepository.value.getAllCategoryList()

            (result.data as? StylesCategoryListResponseModel)?.let {
                val categoryMap = mutableMapOf<String, List<StyleData>>()

                // A style tagged with several categories appears in every matching list. A
                // category with no matching styles still gets an entry with an empty list.
                it.categoryItemList.forEach { category ->
                    val itemList = categoryList.filter { style ->
                        style.styleCategories.any { it.name == category.name }
                    }
                    categoryMap[category.name] = itemList
                }

                // Entries are ordered by descending position in this list; names not in it come last
                val order = listOf("Realism", "Anime", "Cartoon")
                // Each key maps to its negated index: Cartoon -2, Anime -1, Realism 0, and any
                // other name 1. Because sortedBy is stable, other names keep their order from the
                // category list.
                val sortedEntries = categoryMap.entries
                    .sortedBy { -order.indexOf(it.key) }

                // associate builds an insertion-ordered map, so observers see the entries in
                // sorted order.
                val sortedMap = sortedEntries.associate { it.toPair() }

                stylesCategoryData.postValue(sortedMap)
            }
        }
    }

    fun getStylesData(boolean: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = videoProcessingRepository.value.getAllStylesListing(boolean)
            when (result) {
                is Resource.Success<*> -> {
                    val stylesList = result.data as? StylesListResponseModel
                    stylesList?.let {
                        stylesData.postValue(it.stylesItemList)
                    }
                }
                is Resource.Error<*> -> {
                    errorMessage.postValue(result.message.toString())


                }
                else -> {
                }
            }
        }
    }

    fun getVideoListCount(callBack: HomeScreenCallback) {
            viewModelScope.launch {
                val videoListCount = withContext(Dispatchers.IO) {
                    videoMainRepository.value.let {
                        DatabaseInitializer.getAppDatabase().videoMainDao().getAllVideoMains()
                    }
                }
                // An empty table never invokes the callback, so a count of zero is not reported.
                // The callback runs on the main thread, because viewModelScope launches there by
                // default.
                if (videoListCount.isNotEmpty()) {
                    callBack.invoke(videoListCount.size)
                }

            }
    }

}
