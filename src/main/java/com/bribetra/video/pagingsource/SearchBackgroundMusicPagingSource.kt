/*
 * Pages search results for a music query from the /musics endpoint, 10 items per 1-based page.
 * load requests the page named by the key, or page 1 when there is no key, and reads the list and
 * the paging counters from the body. When nothing more is available, it ends pagination with an
 * empty page instead of an error. getRefreshKey restores the page around the anchor position.
 */
package com.bribetra.video.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bribetra.video.Keys
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.webServies.ApiClient

class SearchBackgroundMusicPagingSource(
    private val apiClient: ApiClient,
    private val query: String?
) : PagingSource<Int, MusicListData>() {

    override fun getRefreshKey(state: PagingState<Int, MusicListData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MusicListData> {
        return try {
            val page = params.key ?: 1
            val response = apiClient.searchMusic(
                Keys.baseUrl() + "/musics",
                page,
                PAGE_ITEM_LIMIT,
                query
            )

            // A missing body falls back to an empty list and zero counters, and the check below
            // treats that as the end of the results.
            val data = response.body()?.musicList ?: emptyList()
            val currentPage = response.body()?.musicPagingResponse?.currentPage ?: 0
            val totalPages = response.body()?.musicPagingResponse?.pageCount ?: 0

            // An empty page with both keys null stops paging in both directions without putting
            // the list into an error state.
            if (data.isEmpty() || currentPage > totalPages) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

            return LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (currentPage == totalPages) null else page + 1
            )

        } catch (e: Exception) {
            // Network or parsing exceptions surface as a load error instead of propagating out of
            // the paging source.
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val PAGE_ITEM_LIMIT = 10
    }

}
