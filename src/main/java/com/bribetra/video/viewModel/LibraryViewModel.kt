/*
 * Backs the library screen. It reads videos and folders from the local database, joins a folder's
 * parts into one file with FFmpeg, wipes local data and files, and deletes images and videos on
 * the server. Nearly every public method launches a coroutine in viewModelScope and hands its
 * result back only through postValue on one of the LiveData fields, so the screen must observe
 * those fields. Server deletion removes a video's image records first, then its video records, and
 * only then reports through deleteStatus.
 */
package com.bribetra.video.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bribetra.video.Keys
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.services.ManagedServices
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.FFmpegCommands
import com.bribetra.video.view.activity.LibraryActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.Response
import unnamed.StringHelpers

class LibraryViewModel : ViewModel() {

    /**
     * Resolved from Koin on the first .value access, not when the ViewModel is built.
     */
    private val videoMainRepository: Lazy<VideoMainRepository> = KoinJavaComponent.inject(
        VideoMainRepository::class.java
    )

    private val uploadDataRepository: Lazy<UploadDataRepository> = KoinJavaComponent.inject(
        UploadDataRepository::class.java
    )

    private val videoImagesRepository: Lazy<VideoImagesRepository> = KoinJavaComponent.inject(
        VideoImagesRepository::class.java
    )
    /**
     * All stored videos, as a mutable list, posted by getVideoList.
     */
    val videoList: MutableLiveData<MutableList<VideoMain>> = MutableLiveData()
    /**
     * Posted by getVideoBackgroundMusicUrlToShare; null when no row has that id.
     */
    val videoMain: MutableLiveData<VideoMain> = MutableLiveData()
    /**
     * True after a single server delete returns 204, or after every part of a folder has been
     * tried; false when delete-all fails.
     */
    val deleteStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only ever posted true, and only when the delete-all request returns 204.
     */
    val deleteAllStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both folder lookups post here, so the result that arrives last wins.
     */
    val folderVideos: MutableLiveData<List<VideoMain>> = MutableLiveData()
    /** The library's folders, the first part of each with the folder's part count. */
    val videosWithCount: MutableLiveData<List<VideoListWithCount>> = MutableLiveData()
    /** The file of the video loaded or exported last; null when there is none. */
    val videoUrl: MutableLiveData<String?> = MutableLiveData()

    private fun getVideoMainRepository(): VideoMainRepository {
        return videoMainRepository.value
    }


    fun getVideoList() {
        viewModelScope.launch {
            videoList.postValue(DatabaseInitializer.appDatabase.videoMainDao().getAllVideos().toMutableList())
        }
    }

    fun loadVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, so the result must be posted rather than set.
            videosWithCount.postValue(DatabaseInitializer.appDatabase.videoMainDao().getVideoListWithCount())
        }
    }

    /**
     * A signed-in user's videos kept on the server are brought into the library by the background
     * download service; a guest has none there.
     */
    fun fetchVideos(activity: LibraryActivity) {
        // A missing preference counts as a guest, so no download is queued.
        if (activity.videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)) {
            ManagedServices(activity.application).enqueueDataDownload(false)
        }
    }

    fun loadVideo(videoIdMain: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts null either when no row has the id or when the row has no finalUrl.
            videoUrl.postValue(getVideoMainRepository().getVideoMainById(videoIdMain)?.finalUrl)
        }
    }

    /**
     * Joins the finished parts of the video's folder, in part order, into one file with FFmpeg's
     * concat demuxer; a single part is given as it is. A failed join gives null.
     */
    fun exportVideo(videoIdMain: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Parts with a null or empty finalUrl are dropped. For example, a folder of three
            // parts with one unfinished joins just the other two.
            val parts = ArrayList(getVideoMainRepository().getVideoMainDataByFolderId(videoIdMain)
                .mapNotNull { it.finalUrl }.filter { it.isNotEmpty() })
            // Zero usable parts posts null; one part posts its own path and FFmpeg never runs.
            if (parts.size < 2) {
                videoUrl.postValue(parts.firstOrNull())
                return@launch
            }
            // The ViewModel holds no Context, so the app context comes from Koin.
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            // The timestamp keeps repeated exports from overwriting each other. Because the file
            // sits in filesDir, clearAllFilesFromCache removes it too.
            val output = "${context.filesDir.absolutePath}/VideoGPT_Export_${System.currentTimeMillis()}.mp4"
            // FFmpegKit.execute blocks this IO thread until the join finishes.
            val session = FFmpegKit.execute(FFmpegCommands.concatCommand(parts, output, context))
            // Any return code other than success, such as an error or a cancel, posts null.
            videoUrl.postValue(if (ReturnCode.isSuccess(session.returnCode)) output else null)
        }
    }

    fun getVideoBackgroundMusicUrlToShare(videoIdMain: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = getVideoMainRepository().getVideoMainById(videoIdMain)
            videoMain.postValue(data)
        }
    }

    /**
     * Looks up parts by folder name.
     */
    fun getVideoMainDataWithFolderName(folderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = getVideoMainRepository().getVideoMainDataByFolderName(folderName)
            folderVideos.postValue(data)
        }
    }

    /**
     * Treats videoIdMain as the folder id and fetches every part of that folder.
     */
    fun getVideoMainDataFromFolderName(videoIdMain: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = getVideoMainRepository().getVideoMainDataByFolderId(videoIdMain)
            folderVideos.postValue(data)
        }
    }


    /**
     * Image rows are removed before main rows, then files. File deletion runs in its own
     * coroutine, so this one does not wait for it.
     */
    fun clearDatabase(activity: LibraryActivity) {
        viewModelScope.launch(Dispatchers.IO) {

            videoImagesRepository.value.deleteAllVideoImages()
            getVideoMainRepository().deleteAllData()
            clearAllFilesFromCache(activity)
        }
    }

    fun clearAllFilesFromCache(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val filesDir = context.filesDir
                if (filesDir.exists()) {
                    // Only the top level of filesDir is listed. File.delete fails on a non-empty
                    // directory, so such folders and their contents stay.
                    filesDir.listFiles().forEach { file ->
                        val filePath = file.absoluteFile.toString()
                        val fileDelete = File(filePath)
                        // The result of delete is ignored.
                        fileDelete.delete()
                    }
                }
            }
        }
    }


    /**
     * With keepStatus true, nothing is posted, so a caller running a batch can post once at the
     * end.
     */
    private suspend fun deleteVideoFromServer(
        token: String,
        serverVideoId: Int,
        keepStatus: Boolean
    ) {
        val response = uploadDataRepository.value.deleteVideo(
            videoID = serverVideoId,
            token = "Bearer $token",
        )

        // Only 204 counts as success. Any other code is logged and nothing is posted.
        if (response.code() == 204) {
            DebugLog.log("Video Main Delete ${response.code()}")
            if (!keepStatus) {
                deleteStatus.postValue(true)
            }
        } else {
            DebugLog.log("Video Main Delete ${response.code()}")
        }

    }

    fun deleteAllVideoFromServer(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = uploadDataRepository.value.deleteAllVideo(
                url = "${Keys.baseUrl()}/videos/delete-all",
                token = "Bearer $token"
            )
            // Success means exactly 204; any other 2xx code takes the else branch.
            if (response.code() == 204) {
                deleteAllStatus.postValue(true)
            } else {
                deleteStatus.postValue(false)
            }
        }
    }

    /**
     * Deletes each of the video's images on the server, then the video itself.
     */
    fun deleteVideoImagesFromServer(
        token: String,
        videoMain: VideoMain,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val videoIdMain = videoMain.id.toInt()
            val videoImgsData =
                videoImagesRepository.value.getVideoImageFromVideoId(videoIdMain)
            // With no image rows the coroutine ends here, so the server video is not deleted and
            // no status is posted.
            if (videoImgsData.isNullOrEmpty()) return@launch

            videoImgsData.forEach { image ->
                var response: Response<*>? = null
                val serverImgId = image.serverImgId
                // Images never uploaded have no serverImgId and make no request.
                if (serverImgId != null) {
                    response = uploadDataRepository.value.deleteVideoImage(
                        imageId = serverImgId.toInt(),
                        token = token,
                    )
                }
                if (response != null) {
                    // A failed image delete is neither logged nor retried, and the loop carries
                    // on.
                    if (response.isSuccessful) {
                        StringHelpers.debugLog("Video Image Delete Server ", image.serverImgId)
                    }
                }
            }
            // Reads the row again by id, so serverVideoId comes from the database rather than from
            // the object passed in.
            val data = getVideoMainRepository().getVideoMainById(videoIdMain)
            data?.let { videoMain ->
                videoMain.serverVideoId?.let { serverVideoId ->
                    deleteVideoFromServer(token, serverVideoId.toInt(), keepStatus = false)
                }
            }
        }
    }

    fun deleteVideoImagesFromServerWithFolderName(
        token: String,
        videoMain: VideoMain,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val videoIdMain = videoMain.id.toInt()
            // A null folderName becomes the string "null" here.
            val videoImgsData =
                videoImagesRepository.value.getVideoImagesFromFolderName(videoMain.folderName.toString())
            if (videoImgsData.isNullOrEmpty()) return@launch
            videoImgsData.forEach { image ->
                var response: Response<*>? = null
                val serverImgId = image.serverImgId
                if (serverImgId != null) {
                    response = uploadDataRepository.value.deleteVideoImage(
                        imageId = serverImgId.toInt(),
                        token = token,
                    )
                }
                if (response != null) {
                    if (response.isSuccessful) {
                        StringHelpers.debugLog("Video Image Delete Server ", image.serverImgId)
                    }
                }
            }

            // Uses videoIdMain as the folder id to gather every part of the folder.
            val videoList = getVideoMainRepository().getVideoMainDataByFolderId(videoIdMain)
            DebugLog.log("Delete videoList :- ${videoList.size} ${videoIdMain}")
            if (videoList.isNotEmpty()) {
                // Each part's server delete runs concurrently in this scope. Parts without a
                // serverVideoId make no request.
                val deferredJobs = videoList.map { entity ->
                    DebugLog.log("Delete Video ID :- $entity")
                    async {
                        entity.serverVideoId?.let { id ->
                            deleteVideoFromServer(token, id.toInt(), keepStatus = true)
                        }
                    }
                }
                // Await all deletions to complete
                deferredJobs.awaitAll()
                // Posted true once all parts have been tried, even if some returned codes other
                // than 204. An empty folder posts nothing.
                deleteStatus.postValue(true)
            }
        }
    }

}
