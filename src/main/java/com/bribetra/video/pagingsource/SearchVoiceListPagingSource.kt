/*
 * Loads pages of voices that match a search query from the /voices endpoint for the Paging
 * library, 20 items per page, starting at page 1. Each load builds the URL and auth token and
 * calls searchVoices. The body's voice list and paging counters then become a Page whose keys move
 * one page back or forward. A missing body or an empty list gives an empty final page, and any
 * thrown exception gives LoadResult.Error.
 */
package com.bribetra.video.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bribetra.video.Keys
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.ApiClient

class SearchVoiceListPagingSource(
    val apiClient: ApiClient,
    val searchQuery: String?,
    ) :
    PagingSource<Int, VoiceListData>() {

    /**
     * Picks the page nearest the anchor and rebuilds its own key; for example, a page with prevKey
     * 2 gives 3, and a first page with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, VoiceListData>): Int? {
        val anchorPosition = state.anchorPosition
        return anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VoiceListData> {
        return try {
            val page = params.key ?: 1
            val baseUrl = Keys.baseUrl()
            val endpoint = "/voices"
            val url = "$baseUrl$endpoint" // Concatenating using $ sign
            val authToken = VideoGenerationUtils.generateAuthToken()

            val response = apiClient.searchVoices(url, authToken, page, 20, searchQuery)

            // Retrofit returns a null body for a non-2xx response, so a failed call ends as the
            // empty page below and not as an error.
            val voicesPagingModel = response.body()
            val data = voicesPagingModel?.voiceListData ?: emptyList()
            val currentPage = voicesPagingModel?.voicePagingResponse?.currentPage ?: 0
            val pageCount = voicesPagingModel?.voicePagingResponse?.pageCount ?: 0

            // With pageCount 5, currentPage 5 passes and gives nextKey null, which ends paging.
            // Missing counters default to 0, so 0 <= 0 still lets a non-empty list through as a
            // single last page.
            if (data.isNotEmpty() && currentPage <= pageCount) {
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (currentPage != pageCount) page + 1 else null
                )
            } else {
                // Handle when there is no data or currentPage is greater than pageCount
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
