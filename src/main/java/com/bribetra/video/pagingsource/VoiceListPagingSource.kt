/*
 * Loads pages of voices for one category from /voices for the Paging library, 20 items per page,
 * starting at page 1, and runs the request on the IO dispatcher. A successful response with data
 * becomes a Page. An empty list or an error response posts a text to the shared messageLiveData
 * and returns LoadResult.Error, so observers see the message while paging shows an error state.
 * Thrown exceptions also become LoadResult.Error, but they post nothing.
 */
package com.bribetra.video.pagingsource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bribetra.video.Keys
import com.bribetra.video.database.models.dataClass.ErrorResponseModel
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringUtils

class VoiceListPagingSource(
    val apiClient: ApiClient,
    val categoryId: Int,
    val messageLiveData: MutableLiveData<String>,
) : PagingSource<Int, VoiceListData>() {

    override fun getRefreshKey(state: PagingState<Int, VoiceListData>): Int? {
        val anchorPosition = state.anchorPosition
        return anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VoiceListData> {
        return try {
            val page = params.key ?: 1

            // URL building, token generation and the network call all run inside this IO block;
            // only the returned Response is handled afterwards.
            val response = withContext(Dispatchers.IO) {
                val baseUrl = Keys.baseUrl()
                val endpoint = "/voices"
                val url = StringUtils.concatTwo(baseUrl, endpoint)
                val authToken = VideoGenerationUtils.generateAuthToken()

                apiClient.getVoicesByCategory(url, authToken, page, 20, categoryId)
            }

            if (response.isSuccessful) {
                val voicesPagingModel = response.body()

                // nextKey uses the requested page, so page 4 with pageCount 4 gives null. If
                // voicePagingResponse is null, the !! throws and the catch below turns that into
                // LoadResult.Error.
                if (voicesPagingModel != null && !voicesPagingModel.voiceListData.isNullOrEmpty()) {
                    LoadResult.Page(
                        data = voicesPagingModel.voiceListData,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (page < voicesPagingModel.voicePagingResponse!!.pageCount) page + 1 else null
                    )
                } else {
                    // An empty list is reported as an error with this fixed text, not as an empty
                    // page.
                    messageLiveData.postValue("No Data Found")
                    LoadResult.Error(Exception("No Data Found"))
                }
            } else {
                val errorBodyString = response.errorBody()?.string()
                // Gson returns null for a null string, so the message falls back to "Unknown
                // Error". Malformed JSON throws, and the catch handles it.
                val voicesPagingModel = Gson().fromJson(errorBodyString, ErrorResponseModel::class.java)
                val message = voicesPagingModel?.message ?: "Unknown Error"
                messageLiveData.postValue(message)
                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
