/*
 * Uploads locally stored videos, their images and their audio to a server as a WorkManager job,
 * then registers the video and its images there. doWork picks a path from the network state, a
 * foreground flag and several pending-item queries. getImageList uploads image files and then
 * calls getAudioList, which uploads audio and then calls either saveVideoServer (create the server
 * video) or saveVideoImageServer (attach images to an existing server video id). The fields
 * currentVideoObj, finalVideoUrl and finalVideoServerId carry state between these steps, so each
 * must be set before the step that reads it.
 */
package com.bribetra.video.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.webServies.Resource
import com.bribetra.video.database.models.entity.VideoMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.StringUtils
import java.io.File

/**
 * appContext is kept as a property because doWork uses it for the network checks.
 */
class VideoDataUploadService(val appContext: Context, workerParams : WorkerParameters) : CoroutineWorker(appContext,workerParams) {

    /**
     * These are lazy Koin injections resolved on first access, so Koin must be started before
     * doWork touches any repository or preference.
     */
    private val aiPreferences: VideoAiPreferences by KoinJavaComponent.inject<VideoAiPreferences>(VideoAiPreferences::class.java)

    private val videoMainRepository: VideoMainRepository by KoinJavaComponent.inject<VideoMainRepository>(VideoMainRepository::class.java)
    private val videoImagesRepository: VideoImagesRepository by KoinJavaComponent.inject<VideoImagesRepository>(VideoImagesRepository::class.java)
    private val uploadDataRepository: UploadDataRepository by KoinJavaComponent.inject<UploadDataRepository>(UploadDataRepository::class.java)

    /**
     * Server id used by saveVideoImageServer. It is set by saveVideoServer or parsed from
     * serverVideoId, and falls back to 0 when missing or not numeric.
     */
    var finalVideoServerId = 0
    /**
     * The video currently being processed. saveVideoServer does nothing while it is null, and
     * saveVideoImageServer reads its serverUrl.
     */
    var currentVideoObj: VideoMain? = null
    /**
     * Video URL sent by saveVideoServer. It is assigned just before each call to that method.
     */
    var finalVideoUrl:String = ""

    /**
     * Failure is returned only when offline or when an exception escapes. Upload calls that return
     * Resource.Error are just logged, so the job can still report success with items left unsent.
     */
    override suspend fun doWork(): Result {
        try {
            // Check if the network is available
            if (Utils.isNetworkAvailable(appContext)) {
                // Run on the IO dispatcher to handle the long-running operation
                    withContext(Dispatchers.IO) {
                        // Check for pending uploads
                        val imagesNotUploaded = DatabaseInitializer.getAppDatabase().videoMainDao().getPendingImages()

                        // Proceed if online, in foreground and there are pending uploads
                        if (Utils.isNetworkAvailable(appContext)
                            && aiPreferences.sharedPreferences.getBoolean("isForeground", false)
                            && imagesNotUploaded.isNotEmpty()) {
                            // Upload the images of each video, one video at a time
                            imagesNotUploaded.groupBy{it.mainVideoId }.forEach {
                                // mainVideoId is turned into a string and parsed, so a null key
                                // becomes "null", toInt throws, and the outer catch returns
                                // failure.
                                getImageList(it.key.toString().toInt())
                            }

                            // Call videoList after images are processed
                            getVideoList()

                        } else {
                            // This fallback runs when the recheck finds no network, the foreground
                            // flag is false, or there are no pending images. Three kinds of
                            // incomplete data are queried.
                            val imageUrlNull = DatabaseInitializer.getAppDatabase().videoMainDao().getImagesMissingUrl()
                            val imageServerUrlNull = DatabaseInitializer.getAppDatabase().videoMainDao().getImagesMissingServerUrl()
                            val videoServerIdNull = DatabaseInitializer.getAppDatabase().videoMainDao().getVideosMissingServerId()

                            // The queries are handled in order. Images missing a url come first;
                            // otherwise images missing a server url; otherwise videos missing a
                            // server id. For example, with no url-less images and two images
                            // missing a server url, only those images' videos are reprocessed.
                            if (imageUrlNull.isEmpty()) {
                                if (imageServerUrlNull.isNotEmpty()){
                                    DebugLog.log("SERVICE ServerImageID and ServerImageURL both value Null........"+imageUrlNull.isNotEmpty())
                                        imageServerUrlNull.groupBy{it.mainVideoId }.forEach {
                                        getImageList(it.key.toString().toInt())
                                    }
                                }else{
                                    if (videoServerIdNull.isNotEmpty()){
                                        videoServerIdNull.forEach {
                                                currentVideoObj = videoMainRepository.getVideoMainById(it.id.toInt())
                                                // The literal "null" is tested as well because
                                                // saveVideoServer stores video?.id.toString(), which
                                                // is "null" when the response has no id.
                                                if (currentVideoObj?.serverVideoId.isNullOrEmpty()
                                                    || currentVideoObj?.serverVideoId.equals("null",true)){
                                                    finalVideoUrl = currentVideoObj?.serverUrl.toString()
                                                    saveVideoServer()
                                                }
                                        }
                                    }
                                }
                                getVideoList()
                            }else {
                                DebugLog.log("SERVICE Only ImageServerID NULL........"+imageUrlNull.isNotEmpty())
                                imageUrlNull.groupBy{it.mainVideoId }.forEach {
                                        // A null mainVideoId leaves currentVideoObj null, so that
                                        // group is skipped at the saveVideoImageServer call below.
                                        currentVideoObj = it.key?.let { it1 -> videoMainRepository.getVideoMainById(it1.toInt()) }
                                        // The ?: 0 covers a null id and any value that does not
                                        // parse as an Int.
                                        finalVideoServerId = currentVideoObj?.serverVideoId?.toIntOrNull() ?: 0
                                        // This relies on finalVideoServerId having been set on the
                                        // line above for the same video.
                                        currentVideoObj?.let { it1 -> saveVideoImageServer(it1.id.toInt()) }
                                }
                                getVideoList()
                            }
                        }
                    }
                // Success is returned once the uploads have finished.
                // Exceptions thrown inside the block are caught by this try.
                return Result.success()
            } else {
                // The shared upload flag is cleared on both failure paths, and getVideoList clears
                // it on the success path.
                HomeScreenActivity.isUploadStarted = false
                return Result.failure()
            }
        } catch (e: Exception) {
            // Handle any exceptions that occur during the operation
            HomeScreenActivity.isUploadStarted = false
            return Result.failure()
        }
    }


    /**
     * Uploads every video returned by getVideosToUpload. Each upload has its own try, so one
     * failing video does not stop the rest. The flag is cleared when the list is empty or once all
     * uploads are done.
     */
    private suspend fun getVideoList(){
        val list = DatabaseInitializer.getAppDatabase().videoMainDao().getVideosToUpload()
        if(list.isNotEmpty()){
            list.forEach { video ->

                try {
                    uploadVideo(video)
                } catch (e: Exception) {
                    e.printStackTrace()
                    StringUtils.debugLog("VideoUpload Error uploading video ", e.message)
                }
            }
            // The flag is cleared after a 2000 ms pause. The pause applies only when at least one
            // video was attempted.
            delay(2000)
            HomeScreenActivity.isUploadStarted = false
        }else{
            HomeScreenActivity.isUploadStarted = false
        }
    }

    /**
     * Audio upload starts only if at least one image of the video lacks serverAudioUrl. Once it
     * starts, every image's audio in the list is uploaded again.
     */
    private suspend fun getAudioList(videoId:Int){
        val audioList = DatabaseInitializer.getAppDatabase().videoImagesDao().getImagesOfVideo(videoId)
        if (audioList.find { it?.serverAudioUrl.isNullOrEmpty() } != null){
            for(audio in audioList){

                val response = uploadDataRepository.uploadAudioFile(
                    File(audio?.audioUrl.toString()),
                    aiPreferences.sharedPreferences.getString("access_token", "").toString()
                )

                when (response) {
                    is Resource.Success -> {

                        val url = response.data?.url

                        // The query is run with the local audio path, and each returned image gets
                        // the uploaded url. url.toString() stores "null" when the response carries
                        // no url.
                        val list = DatabaseInitializer.getAppDatabase().videoImagesDao().updateAudioUrl(audio?.audioUrl.toString())

                        list.forEach { image ->
                            val imageObj =  image?.copy(serverAudioUrl = url.toString())
                            // A null entry makes !! throw. The exception leaves this method and
                            // reaches the caller's catch.
                            videoImagesRepository.saveImage(image = imageObj!!)
                        }
                    }
                    is Resource.Error -> {
                        DebugLog.log("SERVICE.... END Upload Audio Error " + response.message + "...")
                    }

                    else -> {}
                }
            }
        }

        // After the audio step, a video without a server id is created on the server, while one
        // that has an id gets its images attached.
        val videoMain = videoMainRepository.getVideoMainById(videoId)
        if (videoMain != null) {
            if (videoMain.serverVideoId.isNullOrEmpty()
                || videoMain.serverVideoId.equals("null",true)){

                // Saved only once the video file has its URL; uploadVideo comes back here then.
                if (!videoMain.serverUrl.isNullOrEmpty()) {
                    currentVideoObj = videoMain
                    finalVideoUrl = videoMain.serverUrl.toString()
                    saveVideoServer()
                }
            }else{
                currentVideoObj = videoMain
                // A non-numeric serverVideoId gives 0, so the images are sent with video id "0".
                finalVideoServerId = videoMain.serverVideoId?.toIntOrNull() ?: 0
                currentVideoObj?.let { saveVideoImageServer(it.id.toInt()) }
            }
        }

    }

    /**
     * Uploads each image from getImagesToUpload and stores the returned url as serverImgUrl.
     * Failed uploads are only logged. getAudioList always runs afterwards.
     */
    private suspend fun getImageList(videoId:Int){
        DebugLog.log("SERVICE.... Start Upload Images..." + videoId)
        val imageList = DatabaseInitializer.getAppDatabase().videoImagesDao().getImagesToUpload(videoId)
        for (image in imageList){
            val response = uploadDataRepository.uploadImageFile(
                File(image?.image.toString()),
                aiPreferences.sharedPreferences.getString("access_token", "").toString()
            )

            when (response) {
                is Resource.Success -> {

                    val url = response.data?.url
                    // When data or url is null, url.toString() saves the text "null" as
                    // serverImgUrl.
                    val imageObj =  image?.copy(serverImgUrl = url.toString())
                    videoImagesRepository.saveImage(image = imageObj!!)
                }
                is Resource.Error -> {
                    DebugLog.log("SERVICE.... END Save Images Error " + response.message + "...")
                }

                else -> {}
            }
        }

        getAudioList(videoId)
    }


    private suspend fun saveVideoImageServer(videoId:Int){
        // A null result from the query ends the method; an empty list just skips the loop.
        val imageList = DatabaseInitializer.getAppDatabase().videoImagesDao().getImagesForVideoSave(videoId) ?: return
        for (image in imageList){
            // Each image is sent with finalVideoServerId as text and its sequence, which defaults
            // to 0.
            val response = uploadDataRepository.saveVideoImagesServer(
                aiPreferences.sharedPreferences.getString("access_token", "").toString(),
                image,
                finalVideoServerId.toString(),
                image.sequence ?: 0
            )

            when (response) {
                is Resource.Success -> {

                    val video = response.data
                    // The server's image id, sequence and audio timing text are stored together
                    // with the current video's server url.
                    val imageObj =  image?.copy(
                        serverImgId = video?.id.toString(),
                        sequence = video?.sequence,
                        serverVideoUrl = currentVideoObj?.serverUrl,
                        audioTextTime = video?.audio_time_text.toString()
                    )

                    videoImagesRepository.saveImage(imageObj!!)
                }
                is Resource.Error -> {
                    DebugLog.log("SERVICE.... END Save Images Error " + response.message + "...")
                    // On error the custom progress indicator is hidden as well as the error being
                    // logged.
                    Utils.hideCustomProgress()
                }

                else -> {}
            }
        }
    }


    /**
     * Creates the server video for currentVideoObj using finalVideoUrl. On success it saves the
     * returned id and url locally and then attaches the images. With a null currentVideoObj
     * nothing happens.
     */
    private suspend fun saveVideoServer(){

        currentVideoObj?.let {
            val response = uploadDataRepository.saveVideoServer(
                aiPreferences.sharedPreferences.getString("access_token", "").toString(),
                it,
                finalVideoUrl
            )

            when (response) {
                is Resource.Success -> {

                    val video = response.data

                    val videoMain =  currentVideoObj?.copy(
                        serverVideoId = video?.id.toString(),
                        serverUrl = video?.url
                    ) ?: return

                    // This must be set before the saveVideoImageServer call below, which reads it.
                    // A missing id gives 0.
                    finalVideoServerId = video?.id ?: 0
                    videoMainRepository.saveVideoMain(videoMain)
                    // currentVideoObj is replaced so later steps see the server id and url.
                    currentVideoObj = videoMain

                    currentVideoObj?.let {obj-> saveVideoImageServer(obj.id.toInt()) }
                }
                is Resource.Error -> {
                    DebugLog.log("SERVICE.... END Save Video Error " + response.message + "...")
                }

                else -> {}
            }
        }

    }


    /**
     * Videos whose finalUrl file does not exist are skipped without logging. On success the server
     * url is stored and the image, audio and server-save chain starts for that video.
     */
    private suspend fun uploadVideo(video: VideoMain){
        val videoFile = File(video.finalUrl.toString())
        if (videoFile.exists()){
            val response = uploadDataRepository.uploadVideoFile(
                videoFile,
                aiPreferences.sharedPreferences.getString("access_token", "").toString()
            )

            when (response) {
                is Resource.Success -> {

                    currentVideoObj = video
                    val url = response.data?.url
                    finalVideoUrl = url.toString()
                    val mainObj =  video.copy(serverUrl = url.toString())
                    // This save happens before getImageList so that getAudioList, which reloads
                    // the video from the repository, sees a non-empty serverUrl and calls
                    // saveVideoServer.
                    videoMainRepository.saveVideoMain(mainObj)

                    getImageList(video.id.toInt())
                }
                is Resource.Error -> {
                    DebugLog.log("SERVICE.... END Save Images Error " + response.message + "...")
                }

                else -> {}
            }
        }
    }
}
