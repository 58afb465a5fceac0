/*
 * Writes an edited set of scenes back to the stored video record and its image rows. It loads the
 * record named by the first scene, may delete its old final file, then copies first-scene fields,
 * the joined prompts, the volumes and a converted title position onto it. On the IO dispatcher it
 * saves the record, flattens the scenes into per-image lists and overwrites the stored images by
 * index. It then deletes superseded video and overlay audio files, saves the images and finally
 * posts true to playbackLiveData.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoProcessingViewModel.updateRecordVideoMainTableCoroutine(
    updatedVideoData: ArrayList<TempVideoDataModel>,
    editCount: Int,
    editType: String,
    videoProcessingViewModel: VideoProcessingViewModel,
    videoMainId: Int,
) {
    // The list must be non-empty and its first scene must have a mainVideoId, or this line throws
    // before any later size check runs.
    val mainVideoId = updatedVideoData[0].mainVideoId!!.toInt()
    val videoMain =
        updatedVideoData[0].mainVideoId?.let {
            videoMainRepository.getVideoMainById(it.toInt())
        }

    // Uses the same condition as the deletion below and feeds only the log line.
    val isFinalUrlDelete =
        videoMain?.finalUrl != null && editCount >= 2 && !editType.contains(
            context.getString(R.string.ismusic),
        )
    DebugLog.log("delete previously saved final url from cache  $isFinalUrlDelete")

    // With no stored record, the dialog is dismissed and nothing is saved, deleted or posted, not
    // even playbackLiveData.
    if (videoMain == null) {
        Utils.dismissProgressDialog()
        return
    }

    // The previous final file is deleted only for an edit count of 2 or higher when the edit type lacks
    // the music marker string.
    if (videoMain.finalUrl != null && editCount >= 2) {
        if (!editType.contains(context.getString(R.string.ismusic))) {
            Utils.deleteFile(videoMain.finalUrl.toString())
        }
    }

    // Punctuation is stripped from each scene prompt before the prompts are joined with periods
    // into the record's single storyPrompt.
    val storyPromptArrayList = arrayListOf<String?>()
    updatedVideoData.forEach {
        storyPromptArrayList.add(
            Utils.removePunctuation(
                it.storyPrompt
                    .toString(),
            ),
        )
    }
    // Starts from the view model's shared position. The first scene's position replaces it and is
    // written back, so later calls start from it.
    var pos = position
    DebugLog.log("Updated Points " + pos.x + ":: " + pos.y)

    if (updatedVideoData.isNotEmpty()) {
        pos = updatedVideoData[0].textXYPositionValue!!
        position = pos
    }

    val adjustedOffset = VideoGenerationUtils.toReferencePoint(context, pos)
    // The check reads the raw position, not the converted one; only x is replaced, and y keeps its
    // converted value.
    if (pos.x.toDouble() == -1.0) {
        adjustedOffset.x = 200f
    }
    DebugLog.log("Updated Points :: " + adjustedOffset.x.toDouble() + " >>> " + adjustedOffset.y.toDouble())
    val firstScene = updatedVideoData[0]
    videoMain.let {
        it.finalUrl = firstScene.finalUrl
        it.voiceId = firstScene.voiceId
        it.storyPrompt = Utils.joinWithPeriods(storyPromptArrayList)
        it.bgMusicUrl = firstScene.bgMusicUrl
        it.musicId = firstScene.musicId
        it.date = firstScene.date
        it.voiceType = firstScene.voiceType
        it.colorCode = firstScene.selectedColor
        it.fontName = firstScene.selectedFont
        it.backgroundMusicVolume = musicVolume
        it.voiceOverVolume = voiceVolume
        it.titleXPos = adjustedOffset.x.toDouble()
        it.titleYPos = adjustedOffset.y.toDouble()
    }

    // The record save, the image updates and the file deletions all run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        videoMainRepository.saveVideoMain(videoMain)
        val refVideoImages = videoImagesRepository.getImageById(mainVideoId)

        if (updatedVideoData.size > 0) {
            try {
                val audioTextTimeArrayList = arrayListOf<String>()
                val imageList = arrayListOf<VideoImages>()
                val zoomVideoArray = arrayListOf<String?>()

                val storyPromptArray = arrayListOf<String>()
                val audioUrlArray = arrayListOf<String>()
                // Each scene adds one entry per image to every list, so the lists stay aligned by
                // index. For example, scenes with 3 and 2 images give five entries, and the first
                // three repeat scene one's prompt, audio path and text JSON.
                for (itemData in updatedVideoData) {
                    for (images in itemData.imageUrls!!) {
                        storyPromptArray.add(itemData.storyPrompt.toString())
                        audioUrlArray.add(itemData.audioFilePath.toString())
                        val audioText = gson.value.toJson(itemData.textArray)
                        audioTextTimeArrayList.add(audioText)
                        imageList.add(images)
                        zoomVideoArray.add(itemData.zoomVideoURL)
                    }
                }

                if (refVideoImages == null) {
                    return@withContext
                }
                // Stored rows are matched to the new images only by position. With 5 flattened
                // entries and 7 stored rows, rows 5 and 6 keep their old values.
                refVideoImages.forEachIndexed { index, images ->
                    if (index <= audioTextTimeArrayList.size - 1) {
                        images.serverAudioUrl = images.serverAudioUrl
                        images.serverVideoUrl = imageList[index].serverVideoUrl
                        images.serverImgUrl = imageList[index].serverImgUrl
                        images.serverImgId = imageList[index].serverImgId
                        images.imagePrompt = imageList[index].imagePrompt
                        images.image = imageList[index].image
                        images.audioTextTime =
                            audioTextTimeArrayList[index]
                        images.audioUrl = audioUrlArray[index]
                        images.mainVideoId = videoMainId.toString()
                        images.storyPrompt = storyPromptArray[index].trim()
                        images.sequence = imageList[index].sequence
                        images.imageEffect =
                            imageList[index].imageEffect

                        // The old video file is deleted when its path differs from the new zoom
                        // URL. With no zoom URL for the image, videoUrl is cleared.
                        if (zoomVideoArray[index] != null && images.videoUrl != zoomVideoArray[index]) {
                            Utils.deleteFile(images.videoUrl.toString())
                        }

                        images.videoUrl =
                            if (zoomVideoArray.isNotEmpty()) {
                                zoomVideoArray[index]
                            } else {
                                null
                            }
                    }
                }
                // Reached only if no exception was thrown above; a failure skips both this save
                // and the overlay cleanup.
                videoImagesRepository.saveImages(refVideoImages)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext
            }
            try {
                // Delete overlay audio files no longer referenced by any image
                if (videoProcessingViewModel.overlayList.size > 0) {
                    for (item in videoProcessingViewModel.overlayList) {
                        val filterData =
                            refVideoImages.firstOrNull { it.audioUrl.toString() == item }
                        if (filterData == null) {
                            Utils.deleteFile(item.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // Runs after the IO block even when that block returned early or caught an exception.
    playbackLiveData.value = true
}
