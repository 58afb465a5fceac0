/*
 * Builds the editing model for one stored video. It loads the main record and clips by id, may
 * start local playback when clip video files are unusable, then trims the clips to a whole number
 * per sentence and groups them by story prompt into TempVideoDataModel entries. These are saved
 * through videoAiPreferences and put into EditVideoActivity.initialEditPlayer under a time-stamped
 * key. The playback branch does not return, so this building and saving still run after it.
 */
package com.bribetra.video.viewModel

import android.graphics.PointF
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.view.video.EditVideoActivity

suspend fun VideoProcessingViewModel.setTempDataImagesTextAudio(videoId: Int, isCheckFile: Boolean) {
    val videoMain = videoMainRepository.getVideoMainById(videoId)

    val videoData = videoImagesRepository.getImageById(videoId)
    if (isCheckFile && videoData != null) {
        // Some clip has no usable video file
        if (videoData.firstOrNull {
                val videoUrl = it.videoUrl
                // A clip fails when its path is null or empty, the file is absent, or the file
                // length is zero.
                videoUrl.isNullOrEmpty() || !VideoGenerationUtils.checkFileExists(videoUrl) || VideoGenerationUtils.checkFileLength(videoUrl) == 0
            } != null) {
            audioLiveData.postValue(false)

            if (videoMain != null) {
                // If any clip also lacks a usable image (null, empty, absent, or the literal text
                // "null"), the copied list goes to playLocallyVideo; otherwise playback starts
                // from image index 0.
                if (ArrayList(videoData).firstOrNull {
                        val image = it.image
                        image.isNullOrEmpty() || !VideoGenerationUtils.checkFileExists(image) || image == "null"
                    } != null) {
                    VideoProcessingViewModel.playLocallyVideo(videoMain, this, ArrayList(videoData))
                } else {
                    playLocallyVideoWithImage(0, videoData, videoMain)
                }
            }
        }
    }

    val sentenceList = Utils.splitSentences(videoMain?.storyPrompt)
    // Images per sentence
    val sentenceCount = sentenceList?.let { videoData?.size?.div(it.size) }

    val updatedImageList = sentenceList?.let {
        if (sentenceCount != null) {
            // Integer division drops the remainder, so the limit is a whole multiple of the
            // sentence count: 10 clips and 3 sentences give 3 per sentence and a limit of 9.
            DatabaseInitializer.getDatabase().videoImagesDao().getImagesWithLimit(videoId, sentenceCount * it.size)
        } else {
            null
        }
    }

    this@setTempDataImagesTextAudio.musicVolume =  videoMain?.backgroundMusicVolume ?: 0.2f
    this@setTempDataImagesTextAudio.voiceVolume = videoMain?.voiceOverVolume ?: 1.0f

    val itemList = updatedImageList?.groupBy { it.storyPrompt }
    val tempVideoList: ArrayList<TempVideoDataModel> = arrayListOf()
    val pointLocation = videoMain?.titleYPos?.let {
        videoMain.titleXPos?.let { it1 ->
            PointF(it1.toFloat(), it.toFloat())
        }?.let { it2 ->
            VideoGenerationUtils.toScreenPoint(
                this@setTempDataImagesTextAudio.context, it2
            )
        }
    }

    if (itemList != null) {
        itemList.forEach { item ->
            val voiceTextTimeInArray = Utils.convertJsonToTextImageArray(item.value[0]?.audioTextTime.toString())

            // Audio timing and audio URL come from the group's first clip; zoomVideoURL is that
            // clip's videoUrl only if the file exists, otherwise null.
            val tempVideoData = TempVideoDataModel(
                item.key, ArrayList(item.value), voiceTextTimeInArray, item.value[0]?.audioUrl,
                videoMain?.fontName, videoMain?.colorCode, videoMain?.finalUrl,
                videoMain?.voiceId, videoMain?.bgMusicUrl, videoMain?.voiceStability,
                videoMain?.voiceSimilarityBoost,
                videoMain?.date,
                videoMain?.musicId,
                videoMain?.voiceType,
                videoMain?.id.toString(),
                zoomVideoURL = if (item.value[0]?.videoUrl != null && VideoGenerationUtils.checkFileExists(
                        item.value[0]?.videoUrl!!
                    )
                ) item.value[0]?.videoUrl else null,
                textXYPositionValue = pointLocation?.let {
                    PointF(it.x, it.y)
                }
            )

            tempVideoList.add(tempVideoData)
        }

        videoAiPreferences.saveTempVideoDataList(tempVideoList)
        EditVideoActivity.initialEditPlayer.put(
            "initial_" + System.currentTimeMillis(), tempVideoList
        )
    }
}
