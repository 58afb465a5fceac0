/*
 * Runs as a WorkManager coroutine worker that pulls the user's videos from the server page by
 * page, stores new ones and their images in the local database, then fetches their media and
 * builds their clips. doWork allows a run only when the network is up and the "isForeground"
 * preference is set. callApi fetches pages 20 at a time and calls downloadData once paging stops.
 * downloadData walks stored VideoMain rows folder by folder and, for each row, does a full
 * download with clip creation, an image-only download or an mp4-only download. Progress is
 * signalled through StartVideoDownloadEvent posts and the "isDownload" and "DownloadVideoID"
 * preferences, and "isLogin" is checked again at each step so a logout stops further work.
 */
package com.bribetra.video.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.dataClass.VideoMeta
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.responseModels.Item
import com.bribetra.video.events.StartVideoDownloadEvent
import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent.inject
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Paging state lives in page, totalPages and videos, so one instance carries one paging run. The
 * public getters hand out the lazily resolved repositories, and the worker passes itself to the
 * download and clip helpers it calls.
 */
class GetVideosService(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Koin's inject returns a Lazy, so each dependency is resolved on its first .value read, not
     * when the worker is constructed.
     */
    private val preferences: Lazy<VideoAiPreferences> = inject(VideoAiPreferences::class.java)
    private val authRepository: Lazy<AuthenticationRepository> = inject(AuthenticationRepository::class.java)

    fun getPreferences(): VideoAiPreferences {
       return preferences.value
    }

    fun getVideoMainRepository(): VideoMainRepository {
       return videoMainRepository.value
    }

    fun getVideoImagesRepository(): VideoImagesRepository {
        return videoImagesRepository.value
    }

    fun getDownloaderRepository(): DownloaderRepository {
       return downloaderRepository.value
    }

    private val videoMainRepository: Lazy<VideoMainRepository> = inject(VideoMainRepository::class.java)
    private val videoImagesRepository: Lazy<VideoImagesRepository> = inject(VideoImagesRepository::class.java)

    private val downloaderRepository: Lazy<DownloaderRepository> = inject(DownloaderRepository::class.java)

    /**
     * Cancelled on each failure path of doWork.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * 1-based page number sent to getVideoFromServer; callApi increments it before recursing.
     */
    internal var page = 1
    /**
     * Pause passed to Utils.delayFor before each folder record or image group in downloadData.
     */
    private val delayMs = 2000L
    /**
     * Copied from meta.pageCount on each non-empty response and compared with page to decide
     * whether to fetch another page.
     */
    internal var totalPages = 0
    /**
     * Read here only in createZoomVideo's log line, when the index runs past the last group.
     */
    internal var videos: ArrayList<TempVideoDataModel>? = null

    override suspend fun doWork(): Result {
       try {
            // Both conditions must hold. With no network, or with "isForeground" false, the run
            // ends as failure without contacting the server.
            if (Utils.isNetworkAvailable(context) && getPreferences().prefs.getBoolean("isForeground", false)) {
            // callApi runs on the IO dispatcher within doWork's coroutine, so doWork returns success
            // only after paging and downloading finish, and an error there reaches the catch below.
            withContext(Dispatchers.IO) {
                doWorkInBackground()
            }
            return Result.success()
        } else {
           // Clears "isDownload", which the success paths of callApi and downloadData set to true;
           // the catch below does the same.
           getPreferences().putBoolean("isDownload", false)
           scope.cancel()
            return Result.failure()
        }

       }
       catch (e : Exception)
       {
           // Any exception from the background work ends here as a failure result rather than a
           // retry.
           getPreferences().putBoolean("isDownload", false)
           scope.cancel()

           return Result.failure()

       }

    }

    internal suspend fun callApi()
    {
        // Requests one page of 20 items with the stored access token, and a missing token is sent
        // as an empty string. Any result other than Resource.Success is ignored, so on that path
        // paging stops and downloadData is never reached.
        when (val response = authRepository.value.getVideoFromServer(getPreferences().prefs.getString("access_token", "").toString(), page, 20)) {
            is Resource.Success -> {
                // A zero total count only sets the completion flag, and only while logged in;
                // downloadData is skipped.
                if (response.data?.meta?.totalCount == 0) {
                    if (getPreferences().prefs.getBoolean("isLogin", false))
                    {
                        getPreferences().putBoolean("isDownload", true)
                    }
                } else {

                    // Only items with a style and at least one image are stored, and only while
                    // "isLogin" stays true. Each save is followed by a one-second pause.
                    response.data?.items?.forEach { it ->
                        if (it?.style != null && !it.videoImages.isNullOrEmpty()) {
                            if (getPreferences().prefs.getBoolean("isLogin", false)) {
                                val id = it.id
                                // Items without an id cannot be checked against stored rows, so
                                // they are saved every time they are seen.
                                if (id != null) {
                                    // Only videos not yet stored locally are saved
                                    if (getVideoMainRepository().getVideoByServerId(id.toInt()) == null) {
                                        saveVideoToDatabase(it)
                                        delay(1000)
                                    }
                                } else {
                                    saveVideoToDatabase(it)
                                    delay(1000)
                                }
                            }
                        }
                    }
                    // On a non-empty response this expects meta.pageCount to be present; a missing
                    // value throws, and doWork's catch handles it.
                    totalPages = response.data?.meta?.pageCount!!
                    // Paging recurses once per page while page is within totalPages and the user
                    // is logged in. The call that ends paging, or a logout, is the one that runs
                    // downloadData.
                    if (page <= totalPages && getPreferences().prefs.getBoolean("isLogin", false)) {
                        page++
                        callApi()
                    }
                    else
                    {
                       downloadData()
                    }
                }
            }

            else -> {
            }
        }

    }

    /**
     * Reads the pending VideoMain rows and image rows. It then either renders image groups when no
     * main row is returned, or processes each main row. It recurses only from the first branch.
     */
    internal suspend fun downloadData() {
        val mainModel = getVideoMainRepository().getVideoMainById()
        val pendingImages = getVideoMainRepository().getVideoImagesList()
                // With no main rows returned, pending images are rendered per mainVideoId, and
                // then the lists are read again. Recursion continues only while getVideoImagesList
                // keeps shrinking.
                if (mainModel.isEmpty()) {
                    if (pendingImages.isNotEmpty()) {
                        // Keys are the mainVideoId strings that saveVideoToDatabase stores, for
                        // example "12", parsed back to an Int for downloadImageZoom. A key that is
                        // not numeric text throws NumberFormatException.
                        val groupedByMainVideoId = ArrayList(pendingImages).groupBy { it.mainVideoId }
                        for (entry in groupedByMainVideoId) {
                            if (getPreferences().prefs.getBoolean("isLogin", false)) {
                                Utils.delayFor(delayMs)
                                coroutineScope {
                                    downloadImageZoom(entry.key.toString().toInt(), this@GetVideosService, entry.value)
                                }
                            }
                        }
                        // Example: 6 pending images before and 4 after means another pass. 6
                        // before and 6 after means the method returns without posting an event or
                        // setting "isDownload".
                        if (getVideoMainRepository().getVideoImagesList().size < pendingImages.size) {
                            downloadData()
                        }
                        return
                    }
                    // Reached when neither main rows nor pending images remain: posts the event
                    // and, while logged in, sets "isDownload" to true.
                    val event = StartVideoDownloadEvent()
                    if (getPreferences().prefs.getBoolean("isLogin", false)) {
                        getPreferences().putBoolean("isDownload", true)
                    }
                    EventBus.getDefault().post(event)
                } else {

                    // Rows are processed folder by folder, and a null folderName is grouped under
                    // the text "null".
                    val groupedByFolderName = mainModel.groupBy { it.folderName.toString() }
                    for ((folderName, sameFolderVideoListRecord) in groupedByFolderName) {

                        DebugLog.log("Download sameFolderVideoListRecord ... $folderName  ${sameFolderVideoListRecord.size}")
                        for (i in sameFolderVideoListRecord) {

                            Utils.delayFor(delayMs)

                            // These images decide the branch below. They are read again after
                            // downloadDataScope, so downloadImageZoom sees any changes that call
                            // stores.
                            val images = getVideoImagesRepository().getImageById(i.id.toInt())

                            // An empty finalUrl, or a null one with stored images, means the video's
                            // files still have to be fetched and its clips made from its images.
                            if ((i.finalUrl != null && i.finalUrl!!.isEmpty()) || (i.finalUrl == null && images.isNotEmpty()))
                            {
                                // Stores the folder being downloaded, so the value names the
                                // current video when the event is posted.
                                getPreferences().putString("DownloadVideoID", i.folderName.toString())

                                EventBus.getDefault().post(StartVideoDownloadEvent())

                                // Its music, images and mp4 are downloaded, then its scene clips made.
                                coroutineScope {
                                    downloadDataScope(this, i, this@GetVideosService)
                                    downloadImageZoom(i.id.toInt(), this@GetVideosService, getVideoImagesRepository().getImageById(i.id.toInt()))
                                }
                            }
                            else if (!i.finalUrl.isNullOrEmpty() && images.isNotEmpty()) {
                                // A video with a final URL and stored images only gets its images
                                // fetched. A non-empty finalUrl with no images matches none of the
                                // branches and is passed over.
                                downloadVideoImages(i.id.toInt())
                            }
                            else if (i.finalUrl.isNullOrEmpty()) {
                                // Reached only with finalUrl null and no images, since the first
                                // branch takes an empty finalUrl.
                                getPreferences().putString("DownloadVideoID", i.folderName.toString())

                                EventBus.getDefault().post(StartVideoDownloadEvent())

                                // Without images only its mp4 can be downloaded.
                                coroutineScope {
                                    downloadMainVideoOnly(this, i, this@GetVideosService)
                                }
                            }

                        }

                    }

                    // After all folders come a short pause and a final event. If the user is still
                    // logged in, HomeScreenActivity.isServiceStarted is cleared, "DownloadVideoID"
                    // is emptied and "isDownload" is set to true.
                    delay(500)

                    EventBus.getDefault().post(StartVideoDownloadEvent())
                    if (getPreferences().prefs.getBoolean("isLogin", false)) {
                        HomeScreenActivity.isServiceStarted = false
                        getPreferences().putString("DownloadVideoID","")

                        getPreferences().putBoolean("isDownload", true)
                    }
                }
            }

    /**
     * Returns the stored local path if there is one. With neither a local path nor a server URL it
     * returns an empty string; otherwise it returns the path of a newly downloaded PNG in the
     * files directory.
     */
    internal suspend fun downloadImage(images: VideoImages): String {
        var filePath = ""
        if (!images.image.isNullOrEmpty() || images.serverImgUrl == null) {
            return images.image.orEmpty()
        }

        try {
            // The file name carries the sequence and the current epoch millis, so repeated
            // downloads of one image get distinct names.
            filePath = getDownloaderRepository().downloadFile(
                File(Utils.getFilesDirPath(context)),
                URL(images.serverImgUrl),
                "video_image_${images.sequence}_${Date().time}.png",
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are logged and swallowed. This point is reached only with no local path, so
            // the fallback is an empty string.
            filePath = images.image.orEmpty()
        }

        return filePath
    }

    /**
     * Unlike downloadImage, this has no catch, so a failed download or a malformed URL propagates
     * to the caller.
     */
    internal suspend fun downloadAudio(images: VideoImages): String {
        var filePath = ""

        // A stored local audioUrl wins. With no local audio and no server URL, the result is
        // empty.
        if (!images.audioUrl.isNullOrEmpty() || images.serverAudioUrl == null) {
            filePath = if (!images.audioUrl.isNullOrEmpty()) {
                images.audioUrl.toString()
            } else {
                ""
            }
        } else {
            // A trailing slash is removed before the existence check, so "/files/a.mp3/" is
            // checked as "/files/a.mp3".
            if (File(images.serverAudioUrl?.removeSuffix("/").toString()).exists()) {
                filePath = images.serverAudioUrl?.removeSuffix("/").toString()
            } else {
                filePath = getDownloaderRepository().downloadFile(
                    File(Utils.getFilesDirPath(context)),
                    URL(images.serverAudioUrl.toString()),
                    "storyAudio_${System.currentTimeMillis()}.mp3",
                    null
                )
            }
        }

        return filePath
    }

    /**
     * Images are downloaded one at a time in list order. Each row is saved back with its image
     * field set to downloadImage's result: the existing path for images already fetched, or empty
     * text after a failed download.
     */
    internal suspend fun downloadVideoImages(videoID: Int) {
        val imagesList = getVideoImagesRepository().getImageById(videoID)
        if (imagesList.isNotEmpty()) {
            // Without network the images are left untouched.
            val hasVideo = Utils.isNetworkAvailable(context)

            if (hasVideo) {
                coroutineScope {
                    for (image in imagesList) {
                        getVideoImagesRepository().saveImage(image.copy(image = downloadImage(image)))
                    }
                }
            }
        }
    }

    /**
     * Builds the clip for one storyPrompt group. Groups keep first-appearance order, and only a
     * group of exactly two images whose first audioTextTime parses is passed on.
     */
    fun createZoomVideo(
        index: Int,
        updatedImagesFilterList: List<VideoImages>
    ) {
        val groupedMap = updatedImagesFilterList.groupBy { it.storyPrompt }
        val groupedList = groupedMap.entries.toList()

        // Example: prompts A, A, B, B, B give group A with 2 images and group B with 3. Index 0
        // proceeds, index 1 does nothing and index 2 logs and returns.
        if (index >= groupedList.size) {
            val totalVideos = videos?.size
            DebugLog.log("Download Total video size $totalVideos")
            return
        }

        // audioUrl and storyPrompt come from the group's first image, and a null storyPrompt
        // becomes the text "null".
        val updatedImagesList = groupedList.getOrNull(index)?.value?.toCollection(ArrayList())
        val audioTime =
            updatedImagesList?.getOrNull(0)?.audioTextTime?.let { Utils.convertJsonToTextImageArray(it) }

        if (audioTime != null && updatedImagesList != null && updatedImagesList.size == 2) {
            val audioLink = groupedList.getOrNull(index)?.value?.get(0)?.audioUrl
            val audioName = groupedList.getOrNull(index)?.value?.get(0)?.storyPrompt.toString()
            val userDownloadedVideoPath = ZoomVideoPathHandler(
                updatedImagesList,
                this,
                index,
                updatedImagesFilterList
            )

            createZoomVideoOpenGL(
                audioLink,
                updatedImagesList,
                userDownloadedVideoPath,
                audioName,
                audioTime
            )
        }
    }

    /**
     * Maps one server item onto a new VideoMain and saves it. It then saves the item's images,
     * linked by the returned row id, and posts a StartVideoDownloadEvent in both branches.
     */
    private suspend fun saveVideoToDatabase(item: Item?) {

        val model =  VideoMain(

        )
        val formattedSDData = item?.style?.formattedSDData
        var metaData : VideoMeta? = null
        if (item != null) {

            metaData = item.getFormattedVideoMetaData()
        }

        if(item != null) {
            model.date = SimpleDateFormat("dd/MM/yyyy hh:mm").format(Date())
            model.videoID = UUID.randomUUID().toString()
            model.userPrompt = item.userPrompt
            // Each full stop gets a space after it, so "Hi.There" becomes "Hi. There" and "Hi.
            // There" becomes "Hi.  There".
            model.storyPrompt = item.storyPrompt?.trim()?.replace(".", ". ")
            model.voiceId = item.voiceName
            model.duration = item.duration.toString()
            model.bgMusicUrl = item.music?.url
            model.voiceStability = item.voiceStability.toString()
            model.voiceSimilarityBoost = item.voiceSimilarityBoost.toString()
            model.imgStyle = item.style?.imageUrl.toString()
            // toString on a nullable value yields the text "null", so a missing id or music id is
            // stored as that text.
            model.serverVideoId = item.id.toString()
            model.userId = item.userId.toString()
            model.musicId = item.music?.id.toString()
            model.voiceType = item.voiceType
            model.serverUrl = item.url
            model.styleId = item.styleId
            model.styleLoraName = item.style?.name?.toString()
            model.styleName = formattedSDData?.name
            model.styleSdDataId = formattedSDData?.id
            model.stylePrompt = formattedSDData?.prompt
            model.styleNegativePrompt = formattedSDData?.negativePrompt
            model.styleModel = formattedSDData?.model
            model.styleKenBurn = formattedSDData?.kenBurns
            model.styleLoraName = formattedSDData?.lora?.firstOrNull()?.name ?: ""
            model.styleLoraWeight = formattedSDData?.lora?.firstOrNull()?.weight ?: 0.0
            model.styleCFGScale = formattedSDData?.cfgScale
            model.styleCameraMotionStrength = formattedSDData?.cameraMotionStrength
            model.styleCameraMotion = formattedSDData?.cameraMotion
            // Set FolderName
            model.folderName =
                if (item.folderName.isNullOrEmpty() || item.folderName.equals("null", true)) {
                    // The new UUID is used when the server sends no folder name or the text "null"
                    // in any case, so every row has a folder to group by in downloadData.
                    model.videoID.toString()
                } else {
                    item.folderName
                }


            // Server volumes are percentages: 50 maps to 0.5 and 100 to 1.0.
            val mappedBackgroundMusicVolume = (item.backgroundMusicVolume / 100.0).toFloat()
            val mappedVoiceOverVolume = (item.voiceOverVolume / 100.0).toFloat()


            // A zero volume is not kept: background music falls back to 0.07 and, below,
            // voice-over falls back to 1.0.
            model.backgroundMusicVolume = if (mappedBackgroundMusicVolume == 0.0f) {
                0.07f
            } else {
                mappedBackgroundMusicVolume
            }



            model.voiceOverVolume = if (mappedVoiceOverVolume == 0.0f) {
                1.0f
            } else {
                mappedVoiceOverVolume
            }

            // Uses the same null-or-"null" test as folderName, with fixed defaults for colour and
            // font.
            model.colorCode =
                if (item.colorCode.isNullOrEmpty() || item.colorCode.equals("null", true)) {
                    "&HFFFFFF"
                } else {
                    item.colorCode
                }

            model.fontName =
                if (item.fontName.isNullOrEmpty() || item.fontName.equals("null", true)) {
                    "Arial Rounded MT Bold"
                } else {
                    item.fontName
                }

            model.styleSteps = formattedSDData?.steps
            model.styleHeight = formattedSDData?.height
            model.styleWidth = formattedSDData?.width
            model.titleXPos = metaData?.x_position ?: 0.0
            model.titleYPos = metaData?.y_position ?: 0.0
            model.sdData = item.style?.sdData
        }
        // The returned id becomes each image's mainVideoId, which downloadData later parses back
        // to an Int.
        val videoID = getVideoMainRepository().saveVideoMain(model)
        val itemsList = item?.videoImages?.toCollection(arrayListOf())

        if (itemsList.isNullOrEmpty()) {
            EventBus.getDefault().post(StartVideoDownloadEvent())

        } else {
            // Remove last element if the list size is odd
            if (itemsList.size % 2 != 0) {
                // Example: with 5 images only the first 4 are kept, so the saved list always has
                // an even length.
                itemsList.removeAt(itemsList.size - 1)
            }

            for (itemImages in itemsList) {
                val videoImageMetaData = itemImages?.getFormattedVideoImageMetaData()
                val videoImage = VideoImages()


                videoImage.mainVideoId = videoID.toString()
                videoImage.imagePrompt = itemImages?.prompt.toString()
                videoImage.sequence = itemImages?.sequence
                videoImage.serverImgUrl = itemImages?.imageUrl
                // A missing prompt, id or audio timing value is stored as the text "null", because
                // toString is called on a nullable value.
                videoImage.serverImgId = itemImages?.id.toString()
                videoImage.audioTextTime = itemImages?.audioTimeText.toString()

                // Only URLs containing ".mp3" are kept as serverAudioUrl; any other URL leaves it
                // unset, which downloadAudio treats as no audio.
                if (itemImages?.audioUrl != null && itemImages.audioUrl.contains(".mp3")) {
                    videoImage.serverAudioUrl = itemImages.audioUrl.toString()
                }
                videoImage.storyPrompt = itemImages?.storyPrompt.toString()

                // Missing image metadata falls back to no animation, no transition, effect "none"
                // and an empty keyword.
                videoImage.imageAnimation = videoImageMetaData?.image_animation ?: 0

                videoImage.imageEffect = videoImageMetaData?.image_effect ?: "none"

                videoImage.imageTransition = videoImageMetaData?.image_transition ?: 0

                videoImage.image_keyword = videoImageMetaData?.image_keyword ?: ""

                getVideoImagesRepository().saveImage(videoImage)
            }

            EventBus.getDefault().post(StartVideoDownloadEvent())
        }


    }


}
