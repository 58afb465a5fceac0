/*
 * Saves a finished video and its scenes once generation has produced an output file. The extension
 * runs on the IO dispatcher: it snapshots the view model's voice, music, style and caption
 * settings into a VideoMain row, inserts it, then turns the "ImageData" JSON in shared preferences
 * into VideoImages rows tied to the new row id. It then updates the rating counter, checks the
 * creation limit, posts the saved id and file path to live data, and resets chunk state. Finally
 * it points "SelectedStyle" back at the default style if the current style is no longer in the
 * home style list.
 */
package com.bribetra.video.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.VideoGenerationUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

fun VideoProcessingViewModel.insertVideoDetailToVideoMain(
    userPrompt: String,
    storyPrompt: String,
    filePath: String?,
    selectedDuration: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        // The current selections are read once here, so later changes on the view model do not
        // affect the row being built.
        val videoAiPrefs = videoAiPreferences
        val selectedVoice = selectedVoice
        val selectedMusic = videoAiPrefs.getSelectedMusic()
        val selectedStyle = selectedStyle

        val storyData = VideoMain().apply {
            videoID = UUID.randomUUID().toString()
            userPrompt.let { this.userPrompt = it }
            storyPrompt.let { this.storyPrompt = it }
            this.finalUrl = filePath
            // A video that continues pending scenes takes the last scene's sequence plus one
            // (sequence 3 gives 4) and shares its folder; if that sequence is null, the new one
            // stays null too.
            if (pendingSceneList.isNotEmpty()) {
                videoSequence = pendingSceneList.last().videoSequence?.plus(1)
                folderName = pendingSceneList.last().folderName
            } else {
                videoSequence = 1
                // A first video starts at sequence 1 and names its folder after its own fresh
                // UUID.
                folderName = this.videoID.toString()
            }
            voiceId = selectedVoice?.voice_id
            duration = selectedDuration
            bgMusicUrl = selectedMusic?.url
            voiceStability = selectedVoice?.stability
            voiceSimilarityBoost = selectedVoice?.similarity_boost
            date =
                SimpleDateFormat("dd/MM/yyyy hh:mm").format(Date())
            musicId = selectedMusic?.id
            voiceType = selectedVoice?.name
            awsVoice = null
            imgStyle = null
            serverVideoId = null
            userId = null
            name = null
            serverUrl = null
            backgroundMusicVolume = musicVolume
            voiceOverVolume = voiceVolume
            // The caption's place, stored as an edit stores it (the edit screen reads it back).
            VideoGenerationUtils.toReferencePoint(context, position).let { titleXPos = it.x.toDouble(); titleYPos = it.y.toDouble() }
            styleSdDataId = selectedStyle?.formattedSDData?.id
            styleCFGScale = selectedStyle?.formattedSDData?.cfgScale
            styleModel = selectedStyle?.formattedSDData?.model
            styleId = selectedStyle?.id
            styleName = selectedStyle?.name
            styleCameraMotion = selectedStyle?.formattedSDData?.cameraMotion
            styleCameraMotionStrength = selectedStyle?.formattedSDData?.cameraMotionStrength
            styleKenBurn = selectedStyle?.formattedSDData?.kenBurns
            // Only the first lora entry is stored; with an empty or missing list both lora fields
            // keep their defaults.
            if (selectedStyle?.formattedSDData?.lora?.isNotEmpty() == true) {
                styleLoraName =
                    selectedStyle?.formattedSDData?.lora?.get(0)?.name
                styleLoraWeight =
                    selectedStyle?.formattedSDData?.lora?.get(0)?.weight
            }
            styleNegativePrompt = selectedStyle?.formattedSDData?.negativePrompt
            stylePrompt = selectedStyle?.formattedSDData?.prompt
            styleSeed = selectedStyle?.formattedSDData?.seed
            styleSteps = selectedStyle?.formattedSDData?.steps
            styleWidth = selectedStyle?.formattedSDData?.width
            styleHeight = selectedStyle?.formattedSDData?.height
            fontName = this@insertVideoDetailToVideoMain.fontName
            colorCode = fontColor
            sdData = selectedStyle?.sdData
        }

        // Nothing is saved or posted when the path is null or no file exists there; the coroutine
        // simply ends.
        if (filePath != null && VideoGenerationUtils.checkFileExists(filePath)) {
            val savedId = DatabaseInitializer.getDatabase().videoMainDao().insertVideoMain(storyData)

            val sharedPreferences =
                videoAiPreferences.sharedPreferences

            val prefsGson = videoAiPreferences.gson
            // The stored list may be absent, in which case Gson yields null.
            val json = sharedPreferences.getString("ImageData", null)
            val listType = object : TypeToken<ArrayList<ImageVideoModelClass?>?>() {}.type
            val arrayList =
                prefsGson.fromJson<ArrayList<ImageVideoModelClass>?>(json, listType)

            // An empty image list skips saving images and updating the rating count
            if (arrayList == null || arrayList.isNotEmpty()) {

                arrayList?.forEachIndexed { index, imageVideoModel ->
                    val videoImageData = VideoImages()
                    videoImageData.apply {
                        image = imageVideoModel.imagePath
                        mainVideoId = savedId.toString()
                        imagePrompt = imageVideoModel.imagePrompt
                        serverImgId = null
                        serverImgUrl = null
                        // Sequence is one-based, following the order of the stored list.
                        sequence = index + 1
                        audioUrl = imageVideoModel.audioPath
                        // The segment array is saved as a JSON string, using the view model's own
                        // Gson rather than the preferences one.
                        audioTextTime = gson.value.toJson(imageVideoModel.audioToTextArray)
                        this.storyPrompt = imageVideoModel.storyPrompt.toString()
                        imageEffect = getApplication<Application>().getString(R.string.none)
                        // Every tempVideoData entry whose imageUrls contain this image path sets
                        // videoUrl, so the last matching entry wins; with no match it keeps its
                        // default.
                        tempVideoData.forEach {
                            if (it.imageUrls?.find { urlItem -> (urlItem.image == imageVideoModel.imagePath) } != null) {
                                videoUrl = it.zoomVideoURL
                            }
                        }
                    }

                    //// SAVE TO DATABASE WITH VIDEO DATA...

                    DatabaseInitializer.getDatabase().videoImagesDao().insertVideoImage(videoImageData)
                }

                /////////GET VIDEO GENERATE COUNT FOR SHOWING RATE US/////////
                val videoCount = videoAiPrefs.sharedPreferences.getInt("videoCountForRating", 0)
                videoAiPrefs.putInt(videoCount + 1, "videoCountForRating")
                // and against the free daily limit
                checkForSubscriptionAndTotalVideoCreation(this@insertVideoDetailToVideoMain, false)


                /////////UPDATE VIDEO LIVE DATA////////////

                statusLiveData.postValue(savedId.toString())


                ////////////CLEAR CHUNK VIDEOS///////////
                chunkVideoPaths.clear()
                isProcessing = false
                DebugLog.log("Video..." + chunkVideoPaths + " ...." + chunkVideoPaths.size)
                ///////////SHOW RESULT TO UI/////////////////////
                errorLiveData.postValue(filePath.toString())
            }

            // Fall back to the default style when the selected one is not in the home style list
            val defaultStyle = videoAiPreferences.getStyleData("default_Style_data")


            val id = selectedStyle?.id

            val stylePref = videoAiPreferences
            val homeStyleJson =
                stylePref.sharedPreferences.getString("home_style_data", null)
            var previousDataList = ArrayList<StyleData>()
            if (homeStyleJson != null) {
                val styleListType: Type =
                    object : TypeToken<ArrayList<StyleData?>?>() {}.type
                previousDataList =
                    stylePref.gson
                        .fromJson<java.util.ArrayList<StyleData>>(
                            homeStyleJson,
                            styleListType
                        )
            }

            // With no saved home list, or no entry matching the selected id (also when no style is
            // selected and every entry has an id), the default style replaces "SelectedStyle".
            if (previousDataList.isEmpty() || previousDataList.none {
                    it.id == id
                }) {
                videoAiPreferences.saveStyleData(defaultStyle, "SelectedStyle")
            }
        }


    }
}
