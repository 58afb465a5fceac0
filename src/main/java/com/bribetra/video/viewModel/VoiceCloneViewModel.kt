/*
 * Manages a user's cloned voice against the server and publishes every outcome through the
 * LiveData fields: errors go to errorMessage, and results go to savedVoiceData, updatedVoiceData
 * or uploadedImageUrl. Saving a recording runs as a chain: saveVoiceSample uploads the file,
 * saveVoicesDataToServer registers the voice with the returned URL, and deleteAllRecordedFiles
 * clears the recordings, stores and downloads the sample, and only then publishes savedVoiceData.
 * The repositories and preferences are resolved lazily through Koin. The access token is read from
 * preferences on every request. Each step runs in viewModelScope, so pending work is cancelled
 * when the ViewModel is cleared.
 */
package com.bribetra.video.viewModel

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.dataClass.ElevanLabsSuccessErrorResponse
import com.bribetra.video.database.models.requestModels.SaveAudioServerRequestModel
import com.bribetra.video.database.models.responseModels.ResponseModelElevenLabsKey
import com.bribetra.video.database.models.responseModels.UploadFileResponceModel
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.interfaces.AudioProcessingCallback
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.repository.VideoProcessingRepository
import com.bribetra.video.repository.VoiceCloneRepository
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.webServies.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import unnamed.LogUtils
import unnamed.StringHelpers

class VoiceCloneViewModel(private val context: Context) : ViewModel() {
    private val voiceCloneRepository: VoiceCloneRepository by inject(VoiceCloneRepository::class.java)
    private val uploadDataRepository: UploadDataRepository by inject(UploadDataRepository::class.java)
    private val videoProcessingRepository: VideoProcessingRepository by inject(VideoProcessingRepository::class.java)
    private val downloaderRepository: DownloaderRepository by inject(DownloaderRepository::class.java)

    val errorMessage = MutableLiveData<String?>()
    val savedVoiceData = MutableLiveData<VoiceListData>()

    private val videoAiPreferences: VideoAiPreferences by inject(VideoAiPreferences::class.java)
    val updatedVoiceData = MutableLiveData<VoiceListData>()
    val uploadedImageUrl = MutableLiveData<String>()
    private var elevenLabsKey = ""

    /**
     * Read again on each access rather than cached, so a token written to preferences later is
     * used by the next request; an absent key yields an empty string.
     */
    private val accessToken: String
        get() = videoAiPreferences.sharedPreferences.getString("access_token", "").toString()

    /**
     * Saves the user's merged recording as a cloned voice: uploads it, saves the voice with it as
     * the sample, then clears the recordings and publishes savedVoiceData, or errorMessage.
     */
    fun saveVoiceSample(audioPath: String) {
        viewModelScope.launch {
            // The voice name is empty, stability is 0.5 and similarity boost is 0.75. The budget
            // of 2 retries allows up to three uploads, and the path is passed again so that a
            // retry can rebuild the File.
            uploadMp3FileToServer(File(audioPath), "", 0.5, 0.75, 2, audioPath)
        }
    }

    /**
     * retries counts the re-attempts still allowed. With retries = 2 a failing upload is tried at
     * 2, then 1, then 0, three times in all, before the error message is published. A success
     * always starts the save step with its own fresh budget of 2, whatever upload budget is left.
     */
    private suspend fun uploadMp3FileToServer(
        file: File,
        voiceName: String,
        stability: Double,
        similarity_boost: Double,
        retries: Int,
        audioUrl: String?
    ) {
        when (val resource =
            uploadDataRepository.uploadAudioFile(file, accessToken)
        ) {
            is Resource.Success -> {
                val data = resource.data as UploadFileResponceModel?
                saveVoicesDataToServer(
                    "${data?.url}",
                    voiceName,
                    stability,
                    similarity_boost,
                    2
                )
            }

            is Resource.Error -> {

                if (retries > 0) {
                    // The retry runs in a new coroutine, so this call returns before the retry
                    // finishes, and callers cannot await the whole chain.
                    viewModelScope.launch {
                        uploadMp3FileToServer(
                            File("$audioUrl"),
                            voiceName,
                            stability,
                            similarity_boost,
                            retries - 1,
                            audioUrl
                        )
                    }
                } else {
                    errorMessage.value = resource.message
                }
            }

            else -> {}
        }
    }

    /**
     * Builds the save request with the fixed description "My Voice" and a placeholder image URL,
     * then posts it in its own coroutine. On an error the method calls itself with retries - 1, so
     * a starting value of 2 gives up to three save attempts. Any other Resource state is ignored
     * and publishes nothing.
     */
    private fun saveVoicesDataToServer(
        audioUrl: String,
        voiceName: String,
        stability: Double,
        similarity_boost: Double,
        retries: Int
    ) {
        val saveVoiceData = SaveAudioServerRequestModel(
            voiceName,
            "My Voice",
            "https://media.example/images/voice_placeholder.jpeg",
            audioUrl,
            similarity_boost,
            stability
        )
        viewModelScope.launch {
            when (val resource =
                voiceCloneRepository.saveVoicesToServer(
                    accessToken,
                    saveVoiceData
                )) {
                is Resource.Success -> {
                    val data = resource.data as VoiceListData?

                    if (data != null) {
                        // A successful save does not publish here; deleteAllRecordedFiles
                        // publishes savedVoiceData after cleanup, so observers see the voice only
                        // once its sample is stored locally.
                        deleteAllRecordedFiles(data)
                    } else {
                        errorMessage.value = resource.message
                    }
                }

                is Resource.Error -> {

                    if (retries > 0) {
                        saveVoicesDataToServer(
                            audioUrl, voiceName, stability, similarity_boost, retries - 1
                        )
                    } else {
                        errorMessage.value = resource.message
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Deletes every file in the voice-clone directory. When voiceData is given, it then saves the
     * voice in preferences, downloads its sample into the same directory and publishes
     * savedVoiceData. All of that, publishing included, is nested inside the non-empty check. If
     * the directory is missing or already empty, nothing is saved or published, even for a
     * successful save.
     */
    fun deleteAllRecordedFiles(voiceData: VoiceListData? = null) {
        viewModelScope.launch {
            val voiceCloneDir = Utils.getVoiceCloneDir(context)
            if (voiceCloneDir.exists() && voiceCloneDir.isDirectory) {
                val files = voiceCloneDir.listFiles()
                if (files != null && files.isNotEmpty()) {
                    files.forEach { file ->
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    if (voiceData != null) {
                        // The pauses before and after the preference and download work keep this
                        // order: files deleted, then voice stored, then sample downloaded, then
                        // LiveData updated.
                        delay(800)

                        videoAiPreferences.putBoolean("false", false)
                        videoAiPreferences.putString(
                            "AudioUrl", voiceData.sample_audio_url
                        )
                        // The sample URL is stored twice, as "AudioUrl" and inside the saved
                        // VoiceListData, so readers of either see the same value.
                        videoAiPreferences.saveVoiceData(voiceData)

                        val voiceCloneDir = Utils.getVoiceCloneDir(context)
                        if (voiceCloneDir.exists()) {
                            // The download runs on the IO dispatcher. The surrounding code stays
                            // on viewModelScope's main dispatcher, which lets the LiveData fields
                            // be set with value instead of postValue. The file is written as
                            // FinalVoiceClone_audio.mp3 after the old recordings are deleted, so
                            // this download is the one file left.
                            val audioFilePath = withContext(
                                Dispatchers.IO
                            ) {
                                downloaderRepository.downloadFile(
                                    voiceCloneDir,
                                    URL(voiceData.sample_audio_url),
                                    "FinalVoiceClone_audio.mp3",
                                    null
                                )
                            }

                            LogUtils.debugLog(
                                "Download Voice Clone Audio Path :- ", audioFilePath
                            )
                        }

                        delay(200)

                        savedVoiceData.value = voiceData
                    }
                }
            }
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 into the single file temp_image.jpg under
     * filesDir. Each call overwrites that file, so an earlier URI now shows the newest image. The
     * returned URI uses the authority "<packageName>.fileprovider", and the caller must await the
     * Deferred. An IOException yields Uri.EMPTY instead of throwing.
     */
    fun bitmapToUri(context: Context, bitmap: Bitmap): Deferred<Uri> =
        viewModelScope.async(Dispatchers.IO) {
            val tempFile = File(context.filesDir, "temp_image.jpg")
            try {
                FileOutputStream(tempFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }

                FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", tempFile
                )
            } catch (e: IOException) {
                e.printStackTrace()
                Uri.EMPTY
            }
        }

    /**
     * Compresses the bitmap in memory first, then inserts a new MediaStore image row that carries
     * only a MIME type and writes the bytes into it. Every call creates a new gallery entry.
     * Uri.EMPTY is returned when the insert gives null or the write throws an IOException.
     */
    fun bitmapToUri1(context: Context, bitmap: Bitmap): Deferred<Uri> =
        viewModelScope.async(Dispatchers.IO) {
            val bytes = ByteArrayOutputStream().apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

            val resolver: ContentResolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            try {
                uri?.let {
                    resolver.openOutputStream(it)?.use { outputStream: OutputStream ->
                        outputStream.write(bytes.toByteArray())
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return@async Uri.EMPTY
            }

            uri ?: Uri.EMPTY
        }

    /**
     * The getAllVoiceData result is used only as a non-null check; its contents are not read. The
     * update request keeps the voice's id, sample URL and tuning values from voiceData and takes
     * the new name and image URL from the arguments. An Error publishes its message.
     */
    fun getAllVoiceData(voiceData: VoiceListData?, voiceName: String?, imageUrl: String) {
        viewModelScope.launch {
            when (val resource = voiceCloneRepository.getAllVoiceData()) {
                is Resource.Success -> {
                    if (resource.data != null) {
                        val model = SaveAudioServerRequestModel(
                            voiceData?.voice_id,
                            voiceName,
                            imageUrl,
                            voiceData?.sample_audio_url,
                            voiceData?.similarity_boost?.toDouble(),
                            voiceData?.stability?.toDouble()
                        )

                        // The update runs in a child coroutine of its own, so this one ends
                        // without waiting for the server's reply.
                        viewModelScope.launch {
                            updateVoiceData(voiceData, model)
                        }
                    }
                }

                is Resource.Error -> {
                    errorMessage.value = resource.message
                }

                else -> {}
            }
        }
    }

    /**
     * When voiceData or its id is null, the let gives null and the when falls to else. No request
     * is sent and no error is published, so observers receive nothing.
     */
    private suspend fun updateVoiceData(
        voiceData: VoiceListData?, voiceRequest: SaveAudioServerRequestModel
    ) {
        when (val resource =
            voiceData?.id?.let {
                voiceCloneRepository.updateVoiceToServer(
                    accessToken, it, voiceRequest
                )
            }) {
            is Resource.Success -> {
                val data = resource.data as VoiceListData?

                if (data != null) {
                    // On success the server's returned voice is published, not the request model,
                    // so fields the server changed are what the UI sees.
                    updatedVoiceData.value = data
                } else {
                    errorMessage.value = resource.message
                }
            }

            is Resource.Error -> {
                errorMessage.value = resource.message
            }

            else -> {}
        }
    }

    /**
     * Copies the chosen image into the cache through the downloader repository, then uploads the
     * cached copy. A null imagePath, a null cache path, or any Resource state other than Success
     * or Error all end in the else branch and publish "upload Image Failed".
     */
    fun uploadImageToServer(context: Context, imagePath: String?) {
        viewModelScope.launch {
            val cacheImagePath = imagePath?.let {
                downloaderRepository.saveGalleryImageToCache(
                    context, it
                )
            }
            LogUtils.debugLog("cacheImagePath :::", cacheImagePath)
            when (val resource = cacheImagePath?.let {
                uploadDataRepository.uploadImageFile(
                    File(it), accessToken
                )
            }) {
                is Resource.Success -> {
                    val data = resource.data as UploadFileResponceModel?
                    uploadedImageUrl.value = "${data?.url}"
                }

                is Resource.Error -> {
                    LogUtils.debugLog("uploadImage DATA :: ", resource.message)
                    errorMessage.value = resource.message
                }

                else -> {
                    errorMessage.value = "upload Image Failed"
                }

            }
        }
    }

    /**
     * Requests speech for the text over the repository's socket, using whatever is stored in
     * elevenLabsKey. getElevenLabsKeyForAudio must run first, or the empty default is sent.
     * Generated audio is then uploaded and saved as a voice through the same chain that
     * saveVoiceSample uses.
     */
    private suspend fun generateSampleAudioURL(
        text: String?, voiceName: String, stability: Double, similarity_boost: Double, retries: Int
    ) {
        videoProcessingRepository.getDataThroughSocket(
            "$text",
            voiceName,
            stability,
            similarity_boost,
            elevenLabsKey,
            object : AudioProcessingCallback {
                override fun onAudioProcessed(
                    result: ArrayList<*>, decodeByte: ByteArray, wordsArray: ArrayList<*>
                ) {
                    val size = result.size

                    // A non-empty result list counts as success. The decoded bytes go to a file
                    // named with the current time in milliseconds, so repeated runs do not
                    // overwrite each other.
                    if (size > 0) {
                        val audioFilePath = VideoGenerationUtils.saveBytesToFile(
                            context,
                            decodeByte,
                            "storyAudioClone_${StringHelpers.currentTimeMillis()}.mp3"
                        )

                        viewModelScope.launch {
                            uploadMp3FileToServer(
                                File("$audioFilePath"),
                                voiceName,
                                stability,
                                similarity_boost,
                                2,
                                audioFilePath
                            )
                        }
                    } else {
                        // An empty result restarts the whole generation with one fewer retry, in a
                        // new coroutine; once retries reach 0 a fixed failure message is
                        // published.
                        if (retries > 0) {
                            viewModelScope.launch {
                                generateSampleAudioURL(
                                    text, voiceName, stability, similarity_boost, retries - 1
                                )
                            }
                        } else {
                            errorMessage.value = "Voice processing failed."
                        }
                    }
                }

                // Neither this callback nor onProcessingError does anything. Only onAudioProcessed
                // moves the flow on or reports failure.
                override fun onTextProcessed(
                    result: ArrayList<*>, audioFilePath: String?, wordsArray: ArrayList<*>
                ) {

                }

                override fun onProcessingError(errorMes: String) {

                }

            })
    }

    /**
     * Tries up to four times in a row, with no wait between attempts. The first attempt that
     * returns non-null data stores the token in elevenLabsKey, which generateSampleAudioURL reads,
     * and returns success with the key. A null body or a thrown exception records its message and
     * moves to the next attempt. After the fourth failure the last recorded message is returned
     * with a false flag.
     */
    private suspend fun getElevenLabsKeyForAudio(): ElevanLabsSuccessErrorResponse {

        var message = "Something went wrong"
        val maxRetries = 4
        var currentAttempt = 0

        while (currentAttempt < maxRetries) {
            try {
                DebugLog.log("Attempt ${currentAttempt + 1} to get ElevenLabs key")
                val res = videoProcessingRepository.getKeyForElevenLabs()
                val data = res.data
                if (data != null) {
                    elevenLabsKey = "${data.elevenLabsToken}"
                    DebugLog.log("elevenLabsKey from API received")
                    return ElevanLabsSuccessErrorResponse(true, elevenLabsKey)
                } else {
                    message = "${res.message}"
                    DebugLog.log(
                        "API call failed or returned null data on attempt ${currentAttempt + 1} =========== $message"
                    )
                }
            } catch (e: Exception) {
                message = e.localizedMessage.toString()
                DebugLog.log("Exception during API call on attempt ${currentAttempt + 1}: ${e.localizedMessage}")
            }

            currentAttempt++
        }

        DebugLog.log("Failed to get ElevenLabs key after $maxRetries attempts")
        return ElevanLabsSuccessErrorResponse(false, message)
    }
}
