/*
 * Supplies background-music items to Paging in pages keyed by a 1-based page number, from one of
 * two sources chosen by mode. Mode 0 scans the app's bgMusic folder for files whose names start
 * with My_Audio_ and returns them all as page 1. Any other mode requests pages of 10 from the
 * /musics endpoint and passes mode along as the category. Both getRefreshKey and load branch on
 * mode, and load reports every failure as LoadResult.Error.
 */
package com.bribetra.video.pagingsource

import android.content.Context
import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bribetra.video.Keys
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.ApiClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringUtils

class BackgroundMusicPagingSource(
    private val context: Context,
    private val apiClient: ApiClient,
    private val mode: Int
) : PagingSource<Int, MusicListData>() {
    /**
     * In mode 0 a refresh always restarts at page 1, because the whole local folder is delivered
     * as that one page. Otherwise the key of the page holding the anchor is recovered: a nearest
     * page with prevKey 2 gives 3, and a first page with no prevKey but nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MusicListData>): Int? {
        if (mode == 0) {
            return 1
        } else {
            return state.anchorPosition?.let { anchorPosition ->
                val anchorPage = state.closestPageToPosition(anchorPosition)
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MusicListData> {
        return try {
            val page = params.key
                ?: 1// handle the initial loading state by null
            // Only page 1 reads the folder, and it does so on the IO dispatcher because listFiles
            // and the duration probe touch storage.
            if (mode == 0 && page == 1) {
                // Mode 0 lists the user's own recordings stored on the device
                val myCreation = withContext(Dispatchers.IO) {
                    val filterToList = ArrayList<MusicListData>()
                    // listFiles returns null when the folder is missing or unreadable, and the
                    // safe call then leaves the list empty.
                    val appFolder = File(Utils.getFilesDirPath(context), "bgMusic").listFiles()
                    appFolder?.forEach {
                        if (it.name.startsWith("My_Audio_")) {
                            DebugLog.log("URI --- ${Uri.fromFile(it)}")

                            val filePath = it.toString()
                            // The first value turns underscores into spaces, while substring(9)
                            // drops exactly the 9-character My_Audio_ prefix; the duration comes
                            // from probing the file and is truncated to Int.
                            val musicModel = MusicListData(
                                it.name.replace("_", " "),
                                it.name.substring(9),
                                Uri.fromFile(it).toString(),
                                "",
                                VideoGenerationUtils.getMediaDuration(filePath).toInt(),
                                "",
                                "",
                                false,
                                false,
                                0,
                                false
                            )

                            filterToList.add(musicModel)
                        }
                    }
                    filterToList
                }
                // A non-empty folder still offers page 2, and the next branch answers that request
                // with an error, so appending past the local list ends in an error state.
                LoadResult.Page(
                    data = myCreation.sortedByDescending { it.name },
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if(myCreation.isNotEmpty()) page+1 else null
                )

            }else if (mode == 0){
                LoadResult.Error(Exception("Data Not Found"))
            } else {
                val response =
                    withContext(Dispatchers.IO) {
                        apiClient.getMusicByCategory(StringUtils.concatTwo(Keys.baseUrl(), "/musics"), page.toInt(), PAGE_ITEM_LIMIT, mode) }
                // The !! calls throw when the body or its paging block is null, and the catch
                // below turns that into LoadResult.Error. For example, currentPage 4 with
                // pageCount 3 gives an error rather than an empty page.
                if (response.body()?.musicPagingResponse?.currentPage!! <= response.body()?.musicPagingResponse?.pageCount!!) {
                    // nextKey is always page + 1 here, so the list ends only when the server
                    // reports a currentPage beyond pageCount.
                    LoadResult.Page(
                        data = response.body()!!.musicList,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = page + 1
                    )
                }else{
                    LoadResult.Error(Exception("Data Not Found"))
                }
            }

        } catch (e: Exception) {
            // handle the error case
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val PAGE_ITEM_LIMIT = 10
    }

}
