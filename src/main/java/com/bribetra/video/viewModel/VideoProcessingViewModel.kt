package com.bribetra.video.viewModel

import android.app.Application
import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.EditValuesDataClass
import com.bribetra.video.database.models.dataClass.ElevanLabsSuccessErrorResponse
import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.dataClass.Parsed
import com.bribetra.video.database.models.dataClass.ProgressData
import com.bribetra.video.database.models.dataClass.RegeneratedImageData
import com.bribetra.video.database.models.dataClass.ScriptWriterRequestModel
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.database.models.responseModels.SceneToImageConvertResponseModel
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.repository.VideoProcessingRepository
import com.bribetra.video.studio.VideoCreate
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.FFmpegCommands
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.webServies.Resource
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.mlkit.nl.languageid.LanguageIdentification
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import unnamed.ResultHandler

/**
 * Makes a video from a prompt or a script: script, scenes, one image per scene, the voice-over with
 * its word timings, a clip per scene, captions, the merge, music and watermark. Its steps are the
 * extension functions, top-level functions and task classes of this package and of unnamed/; this
 * class holds the state and live data they share. Koin builds it with the application context.
 */
class VideoProcessingViewModel(
    val context: Context
) : AndroidViewModel(context.applicationContext as Application) {

    val downloaderRepository: Lazy<DownloaderRepository> = KoinJavaComponent.inject(DownloaderRepository::class.java)
    val uploadDataRepository: Lazy<UploadDataRepository> = KoinJavaComponent.inject(UploadDataRepository::class.java)
    val authenticationRepository: Lazy<AuthenticationRepository> = KoinJavaComponent.inject(AuthenticationRepository::class.java)
    val videoMainRepository: VideoMainRepository by KoinJavaComponent.inject(VideoMainRepository::class.java)
    val videoImagesRepository: VideoImagesRepository by KoinJavaComponent.inject(VideoImagesRepository::class.java)
    val videoProcessingRepository: VideoProcessingRepository by KoinJavaComponent.inject(VideoProcessingRepository::class.java)
    val videoAiPreferences: VideoAiPreferences by KoinJavaComponent.inject(VideoAiPreferences::class.java)
    val gson: Lazy<Gson> = KoinJavaComponent.inject(Gson::class.java)
    val exceptionHandler = SpecialCoroutineExceptionHandler(this)

    val textLiveData = MutableLiveData<String?>()
    val videoPathLiveData = MutableLiveData<String>()
    val progressLiveData = MutableLiveData<ProgressData>()
    val completionLiveData = MutableLiveData<RegeneratedImageData>()
    val editLiveData = MutableLiveData<ArrayList<String>?>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val audioLiveData = MutableLiveData<Boolean>()
    val zoomLiveData = MutableLiveData<Boolean>()
    val playbackLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String?>()
    val saveCompleteLiveData = MutableLiveData<Boolean>()
    val shareLiveData = MutableLiveData<Boolean>()
    val uploadLiveData = MutableLiveData<ArrayList<String>?>()
    val bgMusicLiveData = MutableLiveData<ArrayList<String>?>()
    val overlayLiveData = MutableLiveData<VideoMain?>()
    val imageLiveData = MutableLiveData<VideoMain>()
    val voiceoverLiveData = MutableLiveData<List<VideoMain>>()
    val resultVideoLiveData = MutableLiveData<ArrayList<TempVideoDataModel>>()
    val subtitleLiveData = MutableLiveData<String>()

    val outputDirectory: String = Utils.getFilesDirPath(context)
    val tempVideoData = ArrayList<TempVideoDataModel>()
    val sceneList = ArrayList<String>()
    val storySentences = ArrayList<String>()
    val scriptPrompts = ArrayList<String>()
    val tempList = ArrayList<String>()
    val historyList = ArrayList<String>()
    val overlayList = ArrayList<String?>()
    val completedVideoPaths = ArrayList<String>()
    val chunkVideoPaths = ArrayList<String>()
    // Each part's voice-over in the order the parts were asked for, and the voice-over of each
    // part's finished clip: the clips are merged in the parts' order, whichever was done first
    val partVoiceOvers: MutableList<String> = Collections.synchronizedList(ArrayList())
    val clipVoiceOvers = ConcurrentHashMap<String, String>()
    val pendingSceneList = ArrayList<VideoMain>()
    var scriptLines = ArrayList<Parsed>()
    var storyScenes: List<String>? = null
    var imageUrlList: ArrayList<String>? = null
    var isChunkedMode = false
    var isVideoCompleteSent = false
    var isProcessing = false
    var totalVideoCount = 0
    var expectedChunkCount = 0
    // The first part of a prompt's video counts as requested
    var requiredChunkCount = 1
    var retryCount = 0
    var chunkIndex = 0
    var pendingCount = 0
    var lastIndex = -1
    var maxDuration: Int? = 0
    // The background music and voice-over volumes
    var musicVolume = 0.2f
    var voiceVolume = 1.0f
    var fontName = "Arial Rounded MT Bold"
    var fontColor = "&HFFFFFF"
    var position = PointF(0f, 0f)
    var userPromptText = ""
    // The voice-over text of the part being made
    val storyText: String get() = storySentences.joinToString(" ")
    var elevenLabsToken = ""
    var promptDuration = 30
    var selectedFolderName: String? = null
    var selectedVoice: VoiceListData? = null
    var selectedStyle: StyleData? = null
    var editValues: EditValuesDataClass? = null

    init {
        copyCaptionFonts()
    }

    /**
     * The caption (.ass) files and the watermark name their fonts in outputDirectory/fonts; they
     * are copied there from the app's assets/fonts once.
     */
    private fun copyCaptionFonts() {
        val fontsDir = File(outputDirectory, "fonts")
        fontsDir.mkdirs()
        context.assets.list("fonts")?.forEach { fontFile ->
            val target = File(fontsDir, fontFile)
            if (!target.exists()) {
                context.assets.open("fonts/$fontFile").use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        }
    }

    /** Stops the work this view model started; a later step can start new work. */
    fun cancelCoroutines() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /** Starts the script of a prompt (type 1) or asks for the next part of it (type 2). */
    fun getMainStoryAndScenesForVideo(type: Int, isInitializerDone: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            mainStoryAndScenesForVideo(
                this@VideoProcessingViewModel,
                ScriptWriterRequestModel(type, userPromptText, ArrayList(scriptPrompts)),
                2,
                isInitializerDone
            )
        }
    }

    suspend fun convertStoryToAudio(shouldRetry: Boolean) = convertStoryToAudioFile(shouldRetry)

    suspend fun storyToImagePromptGenerate(index: Int) = storyToImagePromptGenerate(this, index)

    fun detectLanguage(text: String): Task<String> = LanguageIdentification.getClient().identifyLanguage(text)

    suspend fun socketAudioProcessing(
        text: String?,
        voiceId: String,
        stability: Double,
        similarity: Double,
        callback: AudioProcessingCallback
    ) = socketAudioProcessing2(text, voiceId, stability, similarity, callback)

    /**
     * The voice-over key from GET /reference/elevenlabs (four tries). It is kept in elevenLabsToken,
     * and its model in the "voiceover_model" setting, which the speech socket reads.
     */
    suspend fun getElevenLabsKeyForAudio(): ElevanLabsSuccessErrorResponse {
        var message = "Something went wrong"
        repeat(4) {
            val response = videoProcessingRepository.getKeyForElevenLabs()
            val data = response.data
            if (data?.elevenLabsToken != null) {
                elevenLabsToken = data.elevenLabsToken.toString()
                videoAiPreferences.putString("voiceover_model", data.voiceoverModel)
                return ElevanLabsSuccessErrorResponse(true, elevenLabsToken)
            }
            message = response.message.toString()
        }
        return ElevanLabsSuccessErrorResponse(false, message)
    }

    suspend fun callElevenLabsGetSubscription() = getElevenLabsKeyForAudio()

    /**
     * Sends one style payload per scene to the image service and saves each image it returns in
     * outputDirectory. The scene's clip is to be named after its image.
     */
    suspend fun executeApiCallForImage(
        imageRequestModel: List<Any?>,
        storyMode: String?,
        sceneList: List<String>,
        styleId: Int
    ): MutableList<ImageVideoModelClass> {
        val images = ArrayList<ImageVideoModelClass>()
        when (val response = videoProcessingRepository.convertScenesToImages(imageRequestModel)) {
            is Resource.Success<*> -> {
                (response.data as List<*>).forEachIndexed { index, item ->
                    val name = "scene_${System.currentTimeMillis()}_${styleId}_$index"
                    val imagePath = "$outputDirectory/$name.png"
                    if (saveBase64Image(imagePath, item as SceneToImageConvertResponseModel)) {
                        images.add(
                            ImageVideoModelClass(sceneList.getOrNull(index), imagePath, "$outputDirectory/$name.mp4", storyPrompt = storyMode)
                        )
                    }
                }
            }
            is Resource.Error<*> -> withContext(Dispatchers.Main) { handleExecuteApiError(response.message.toString()) }
            else -> {}
        }
        return images
    }

    /** A new image for one scene, posted to completionLiveData. */
    fun getImageForSingleScene(imageRequest: List<Any?>, styleId: Int, prompt: String, storyPrompt: String?) {
        viewModelScope.launch(exceptionHandler) {
            ImageForSingleSceneTask(this@VideoProcessingViewModel, imageRequest, storyPrompt.toString(), prompt, styleId)(this)
        }
    }

    fun generateImages(imageRequest: List<Any?>, styleId: Int, prompt: String, storyPrompt: String?) =
        getImageForSingleScene(imageRequest, styleId, prompt, storyPrompt)

    /** New images for the edited sentences (by index) of a script, from their refined prompts. */
    fun getImagePromptFromSentence(sceneIndexes: List<Int>, sentences: List<String>, videoMain: VideoMain) {
        viewModelScope.launch(exceptionHandler) {
            getImagePromptFromSentence(
                sceneIndexes.map { Pair(it, sentences[it]) }.toMutableList(),
                this@VideoProcessingViewModel, videoMain, videoAiPreferences
            )
        }
    }

    fun saveImageFromGalleryToCache(uri: String, audioUrl: String?, textArray: ArrayList<AudioToTextTSSegments>, videoId: Int, storyPrompt: String?, position: Int) {
        viewModelScope.launch {
            saveImageFromGalleryToCache(position, videoId.toString(), audioUrl.toString(), textArray, storyPrompt.toString(), uri)
        }
    }

    fun retryCreateVideo(maxRetries: Int, images: MutableList<File>, audioLengthInSeconds: Double, videoUrlHandler: (String) -> Any?) =
        retryCreateVideoLoop(this, images, maxRetries, audioLengthInSeconds) { videoUrlHandler(it as String) }

    fun retryCreateVideo(maxRetries: Int, images: MutableList<File>, audioLengthInSeconds: Double, concatOpengGLImages: ConcatOpengGLImages) =
        retryCreateVideo(maxRetries, images, audioLengthInSeconds) { path: String ->
            concatOpengGLImages.createVideoOpenGL(
                path, images, VideoCreate.EASE_TYPE, VideoCreate.WIDTH, VideoCreate.HEIGHT, VideoCreate.FPS,
                0, VideoCreate.ZOOM.toString(), VideoCreate.PRESET, false
            )
        }

    /** Makes the clips of a library video again, one scene group after another from groupIndex. */
    fun createVideoFromLibraryScreen(groupIndex: Int, imageList: List<VideoImages>, videoMain: VideoMain) {
        viewModelScope.launch { libraryScreenToCreateVideo(this@VideoProcessingViewModel, imageList, groupIndex, videoMain) }
    }

    fun playLocallyVideoWithImage(groupIndex: Int, imageList: List<VideoImages>, videoMain: VideoMain) =
        createVideoFromLibraryScreen(groupIndex, imageList, videoMain)

    /** Joins all parts of a video, with their background music, and adds the watermark. */
    fun allPartVideoCreate(videoId: Int, setFlag: Boolean) {
        viewModelScope.launch(exceptionHandler) { allPartVideoCreate(this@VideoProcessingViewModel, videoId, setFlag) }
    }

    /**
     * Mixes the background music into one part and returns the new file, or the part itself when
     * the music can't be had or mixed.
     */
    suspend fun addBGMusicOnVideo(videoPath: String, bgMusicUrl: String?, volume: Float): String {
        if (bgMusicUrl.isNullOrEmpty() || bgMusicUrl == "null") return videoPath
        withContext(Dispatchers.IO) { AddWatermarkBackgroundDownload(this@VideoProcessingViewModel, bgMusicUrl).invoke() }
        val outputPath = "$outputDirectory/VideoBgMusic_${System.currentTimeMillis()}.mp4"
        val session = FFmpegKit.execute(FFmpegCommands.watermarkCommand(context, videoPath, outputPath, bgMusicUrl, volume, false))
        return if (ReturnCode.isSuccess(session.returnCode)) outputPath else videoPath
    }

    /** videoPath with the watermark, and musicUrl's music when given, to videoPathLiveData. */
    fun addWatermarkToVideo(videoPath: String, musicUrl: String, isTrailerVideo: Boolean, deleteSource: Boolean) {
        viewModelScope.launch { AddWatermarkToVideoBlock(this@VideoProcessingViewModel, musicUrl, videoPath, isTrailerVideo, deleteSource)() }
    }

    /** Puts the signature clip after the video, then posts the result to videoPathLiveData. */
    suspend fun addSignatureVideo(videoPath: String) {
        val signaturePath = AddSignatureVideoPath(this, "signature_video.mp4")()
        if (signaturePath == null) {
            videoPathLiveData.postValue(videoPath)
            return
        }
        val outputPath = "$outputDirectory/VideoGPT_Signature_${System.currentTimeMillis()}.mp4"
        val session = FFmpegKit.execute(FFmpegCommands.concatCommand(arrayListOf(videoPath, signaturePath), outputPath, context))
        videoPathLiveData.postValue(if (ReturnCode.isSuccess(session.returnCode)) outputPath else videoPath)
    }

    fun addOverlayAnimations(editType: String) {
        viewModelScope.launch(exceptionHandler) { AddOverlayAnimations(this@VideoProcessingViewModel, editType).invoke() }
    }

    /** The captions are burnt in again with the current font, colour and position. */
    suspend fun applyEditValues(editType: String) = createVideoFromEditImages(false)

    fun getFollowUpSuggestions(instructions: ArrayList<String>?) {
        viewModelScope.launch { FollowUpSuggestionsTask(this@VideoProcessingViewModel, instructions)() }
    }

    /** The voice-over of the scene at chunkIndex of the saved edit list is made again. */
    fun startVideoEditingProcess(videoIndex: Int, title: String) {
        viewModelScope.launch(exceptionHandler) {
            startVideoEditingProcess(this@VideoProcessingViewModel, videoAiPreferences.getTempVideoDataModels(), videoIndex, title)
        }
    }

    fun onVideoComplete(index: Int, isEditValue: String, videos: List<TempVideoDataModel>) {
        startVideoEditingProcess(index, isEditValue)
    }

    /** One part's finished clip; when all parts have one they are merged. */
    fun onChunkVideoReady(path: String) {
        chunkVideoPaths.add(path)
        if (chunkVideoPaths.size == if (isChunkedMode) expectedChunkCount else requiredChunkCount) {
            mergeChunkedVideos(chunkVideoPaths)
        }
    }

    fun mergeChunkedVideos(paths: ArrayList<String>) {
        val inPartOrder = paths.sortedBy { partVoiceOvers.indexOf(clipVoiceOvers[it]) }
        backgroundMergeChunkedVideosIntoOne(this, "$outputDirectory/VideoGPT_Final_${System.currentTimeMillis()}.mp4", ArrayList(inPartOrder))
    }

    fun deleteFiles(paths: List<String?>) {
        paths.filterNotNull().forEach { Utils.deleteFile(it) }
    }

    /** After an error or a cancel: the making's work stops and its state is cleared. */
    fun resetProcessing() {
        cancelCoroutines()
        isProcessing = false
        chunkIndex = 0
        chunkVideoPaths.clear()
        completedVideoPaths.clear()
        overlayList.clear()
    }

    /** The screen is back while a video is made, which went on meanwhile: it is no longer held as cancelled. */
    fun resumeProcessing() = videoAiPreferences.putBoolean("isCanceled", false)

    /**
     * An edit (music or volume) of a video none of whose scenes has its clip any more: each
     * scene's clip is made again from its images and voice-over, then all are merged with the edit.
     */
    fun generateVideo(editType: String) {
        viewModelScope.launch(exceptionHandler) {
            val scenes = videoAiPreferences.getTempVideoDataModels()
            for (scene in scenes) {
                val textArray = scene.textArray ?: continue
                scene.zoomVideoURL = suspendCancellableCoroutine { continuation ->
                    createZoomVideoOpenGL(
                        scene.audioFilePath, ArrayList(scene.imageUrls.orEmpty()), textArray, scene.storyPrompt.toString()
                    ) { continuation.resume(it) }
                }
            }
            videoAiPreferences.saveTempVideoDataList(scenes)
            createVideoFromEditImages(false)
        }
    }

    /** The picked music is kept in the scenes' data, which is saved to the video's rows. */
    fun addBackgroundMusic(videos: ArrayList<TempVideoDataModel>) {
        viewModelScope.launch { insertResetBGMusicRecord(videos) }
    }

    /** The cropped file becomes the video's final file, saved to its rows. */
    fun cropVideo(croppedPath: String) {
        viewModelScope.launch { insertRecordInReset(croppedPath) }
    }

    /**
     * Puts the video's rows back as they were when it was opened (its first snapshot); the edited
     * final file is deleted unless the edit was the music. Runs on after the screen closes.
     */
    fun discardChanges(videoId: Int, isMusic: Boolean) {
        val initial = EditVideoActivity.tempVideoDataMap.entries.firstOrNull { it.key.startsWith("initial_") }?.value ?: return
        val editCount = EditVideoActivity.tempVideoDataMap.size
        val editType = if (isMusic) context.getString(R.string.ismusic) else ""
        viewModelScope.launch(NonCancellable + exceptionHandler) {
            updateRecordVideoMainTableCoroutine(ArrayList(initial), editCount, editType, this@VideoProcessingViewModel, videoId)
        }
    }

    fun fetchVideo(videoId: Int, isCheckFile: Boolean) {
        viewModelScope.launch { setTempDataImagesTextAudio(videoId, isCheckFile) }
    }

    /** The segments of an edited video get their voice-over, captions and merge again. */
    fun mergeVideos(isEditTitle: Boolean) {
        viewModelScope.launch(exceptionHandler) { createVideoFromEditImages(isEditTitle) }
    }

    /** Saves the latest edit (key "<edit type>_<id>", count of edits so far) to the video's rows. */
    fun saveEditedVideos(videoId: Int, videos: ArrayList<TempVideoDataModel?>?, editKey: String, editCount: Int) {
        viewModelScope.launch {
            updateRecordVideoMainTableCoroutine(ArrayList(videos.orEmpty().filterNotNull()), editCount, editKey, this@VideoProcessingViewModel, videoId)
        }
    }

    /** Sends the edited video, and the images and voice-overs that changed, to the server. */
    fun saveChanges(videoId: Int, isImage: Boolean, isText: Boolean, isVoice: Boolean, isMusic: Boolean, isFontColorPosition: Boolean, videos: ArrayList<TempVideoDataModel?>) {
        pendingCount = videoId
        viewModelScope.launch(exceptionHandler) {
            updateVideoServerJob(
                this@VideoProcessingViewModel, isImage, ArrayList(videos.filterNotNull()), isVoice, isText,
                isMusic, Ref.ObjectRef<String>().apply { element = "" }, isFontColorPosition, videoId
            )
        }
    }

    companion object {
        /** A part's clip with its voice-over and captions is done. */
        @JvmStatic
        fun handleSelectedImage(viewModel: VideoProcessingViewModel, path: String) {
            viewModel.viewModelScope.launch { complete3VideoStartOpenGlAnimFirst(viewModel, path) }
        }

        /** Plays a library video whose clips are gone: images missing here are fetched first. */
        @JvmStatic
        fun playLocallyVideo(videoMain: VideoMain, viewModel: VideoProcessingViewModel, images: ArrayList<VideoImages>) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val localImages = images.map {
                    if (VideoGenerationUtils.checkFileExists(it.image)) it else it.copy(image = viewModel.downloadImageURL(it))
                }
                viewModel.videoImagesRepository.saveImages(localImages)
                viewModel.playLocallyVideoWithImage(0, localImages, videoMain)
            }
        }
    }

    /**
     * This function save completed video in database.
     *
     */
    fun saveFinalVideoDatabase(videoPath: String) {
        viewModelScope.launch {
            // A missing video file saves nothing.
            if (VideoGenerationUtils.checkFileExists(videoPath)) {
                val preferences = videoAiPreferences
                var storyList: ArrayList<String>? = preferences.gson.fromJson(
                    preferences.sharedPreferences.getString("story_list", null),
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                // Strips periods and exclamation marks from each sentence so that joining them
                // with periods does not double the punctuation. If no "story_list" is stored, the
                // list stays null and nothing is saved.
                storyList = storyList?.map { it.replace("[.!]".toRegex(), "") } as ArrayList<String>?
                if (storyList != null) {
                    val finalStory = Utils.joinWithPeriods(java.util.ArrayList(storyList))
                    val inputPrompt = userPromptText
                    val duration = promptDuration.toString()
                    insertVideoDetailToVideoMain(
                        filePath = videoPath,
                        userPrompt = inputPrompt,
                        storyPrompt = finalStory,
                        selectedDuration = duration
                    )
                }
            }
        }
    }

    /**
     * This function use to save change image from gallery to cache
     *
     */
    private suspend fun saveImageFromGalleryToCache(
        index: Int,
        fileName: String,
        currentScene: String,
        subjectType: ArrayList<AudioToTextTSSegments>,
        exampleData: String,
        uriData: String
    ) {
        val imageCachePath = selectedFolderName
        // Only when the same scene index is replaced again are the earlier cached image and its
        // video deleted. For example, "images/scene1.png" maps to "${outputDirectory}/scene1.mp4",
        // cut from after the first "/" to the first ".".
        if (imageCachePath != null && lastIndex == index) {
            Utils.deleteFile(imageCachePath)
            val videoCachePath = "${outputDirectory}/${
                selectedFolderName!!.substring(
                    selectedFolderName!!.indexOf("/") + 1, selectedFolderName!!.indexOf(".")
                )
            }.mp4"
            Utils.deleteFile(videoCachePath)
        }
        val assetFilePath = withContext(Dispatchers.IO) {
            downloaderRepository.value.saveGalleryImageToCache(context, uriData)
        }
        // Recorded so that the next replacement at this index can delete this file.
        selectedFolderName = assetFilePath
        lastIndex = index
        val getIconName = "null"
        val preferences = videoAiPreferences
        var objCache = ImageVideoModelClass(
            fileName,
            assetFilePath.toString(),
            getIconName,
            currentScene,
            subjectType,
            exampleData
        )
        var imageVideoData: ArrayList<ImageVideoModelClass>? = preferences.gson.fromJson(
            preferences.sharedPreferences.getString("ImageData", null),
            object : TypeToken<ArrayList<ImageVideoModelClass>>() {}.type
        )
        if (imageVideoData == null) imageVideoData = ArrayList()
        // An entry equal to one already stored is not appended again, but completion is still
        // reported below.
        if (!imageVideoData.contains(objCache)) {
            imageVideoData.add(objCache)
            val json = preferences.gson.toJson(imageVideoData)
            preferences.sharedPreferences
                .edit()
                .putString("ImageData", json).apply()
        }
        completionLiveData.value = RegeneratedImageData(assetFilePath.toString(), fileName.toString(), getIconName)
    }

    /**
     * This function use to group according prompt
     */
    private fun groupByStoryPrompt(data: List<VideoImages>?): LinkedHashMap<String, List<VideoImages>>? {
        // Returns null when data is null.
        return data?.groupBy { it.storyPrompt.toString() } as LinkedHashMap<String, List<VideoImages>>?
    }

    /** The edit screen shows its playing part: the follow-ups for it are asked for. */
    fun loadFollowUpSuggestions() {
        viewModelScope.launch(exceptionHandler) { setHistoryDataInList() }
    }

    /**
     * This function use to load the prompts of the playing scene and the scene before it into the history list
     */
    private suspend fun setHistoryDataInList() {
        // Only historyList is reset here, while scriptPrompts and tempList keep adding on each
        // call.
        historyList.clear()
        val updatePosition = pendingSceneList.firstOrNull { it.isPlayVideo == true }
        val fetchIndex = pendingSceneList.indexOf(updatePosition)
        // If no scene is marked as playing, nothing is loaded and no suggestions are requested.
        if (fetchIndex == -1) return
        // The first scene has no predecessor, so its prompts go to scriptPrompts and alone drive
        // the suggestions.
        if (fetchIndex == 0) {
            val firstSceneData =
                videoImagesRepository.getImageById(pendingSceneList[fetchIndex].id.toInt())
            val finalList = groupByStoryPrompt(firstSceneData)
            val mainList = VideoGenerationUtils.toJsonStringList(finalList)
            mainList.map {
                scriptPrompts.add(it)
            }
            tempList.addAll(mainList)
            getFollowUpSuggestions(mainList)
        } else {
            val updatePrevious = pendingSceneList[fetchIndex - 1].id
            val updateCurrent = pendingSceneList[fetchIndex].id
            val previousSceneData =
                videoImagesRepository.getImageById(updatePrevious.toInt())
            val previousList = groupByStoryPrompt(previousSceneData)
            val previousMainList = VideoGenerationUtils.toJsonStringList(previousList)
            val currentSceneData =
                videoImagesRepository.getImageById(updateCurrent.toInt())
            val currentList = groupByStoryPrompt(currentSceneData)
            val currentMainList = VideoGenerationUtils.toJsonStringList(currentList)
            // The previous scene's prompts are added before the current ones to keep the history
            // in scene order.
            previousMainList.map {
                historyList.add(it)
            }
            currentMainList.map {
                historyList.add(it)
            }
            tempList.addAll(currentMainList)
            getFollowUpSuggestions(historyList)
        }
    }

}
