package com.bribetra.video.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.dataClass.RegeneratedImageData
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoProcessingViewModel (

) : ViewModel() {



    /**
     * This function save completed video in database.
     *
     */
    private fun saveFinalVideoDatabase(videoPath: String) {
        viewModelScope.launch {
            // A missing video file saves nothing.
            if (VideoGenerationUtils.checkFileExists(videoPath)) {
                val preferences = getVideoAiPreferences()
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
                        videoPath = videoPath,
                        inputPrompt = inputPrompt,
                        finalStory = finalStory,
                        duration = duration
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
        subjectType: ArrayList<String>,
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
        val preferences = getVideoAiPreferences()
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
    private fun groupByStoryPrompt(data: List<VideoImages>?): Map<String, List<VideoImages>>? {
        // Returns null when data is null.
        return data?.groupBy { it.storyPrompt }
    }

    /**
     * This function use to load the prompts of the playing scene and the scene before it into the history list
     */
    private suspend fun setHistoryDataInList() {
        // Only historyList is reset here, while scriptPrompts and tempList keep adding on each
        // call.
        historyList.clear()
        val updatePosition = pendingSceneList.firstOrNull { it.isPlayVideo() == true }
        val fetchIndex = pendingSceneList.indexOf(updatePosition)
        // If no scene is marked as playing, nothing is loaded and no suggestions are requested.
        if (fetchIndex == -1) return
        // The first scene has no predecessor, so its prompts go to scriptPrompts and alone drive
        // the suggestions.
        if (fetchIndex == 0) {
            val firstSceneData =
                getVideoImagesRepository().getImageById(pendingSceneList[fetchIndex].id.toInt())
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
                getVideoImagesRepository().getImageById(updatePrevious.toInt())
            val previousList = groupByStoryPrompt(previousSceneData)
            val previousMainList = VideoGenerationUtils.toJsonStringList(previousList)
            val currentSceneData =
                getVideoImagesRepository().getImageById(updateCurrent.toInt())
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
