/*
 * Launches background work on the IO dispatcher that measures the voice-over, turns the scene's
 * images into a list of files and asks retryCreateVideo, with up to three attempts, to render the
 * clip. Its anonymous ConcatOpengGLImages implementation records the finished clip in
 * tempVideoData as a TempVideoDataModel whose zoomVideoURL is the output path, then reports that
 * path to the caller.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.utils.debugLog
import java.io.File
import java.io.IOException
import java.util.Date
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Makes the scene's clip from its first two images, as long as its voice-over, in the background;
 * the callback then gets the clip's path.
 */
fun VideoProcessingViewModel.createZoomVideoOpenGL(
    audioFilePath: String?,
    videoImages: ArrayList<VideoImages>,
    videoSegments: ArrayList<AudioToTextTSSegments>,
    storyPrompt: String,
    isVideoGeneration: ((String) -> Any?)?
) = viewModelScope.launch(Dispatchers.IO) {
    val audioLength = VideoGenerationUtils.getMediaDuration(audioFilePath)
    val filePaths: MutableList<File> = mutableListOf()
    videoImages.map { imagePath ->
        filePaths.add(File(imagePath.image.toString()))
    }
    DebugLog.log("Audio File Path :- " + VideoGenerationUtils.checkFileExists(audioFilePath) + "..." + filePaths.size)
    try {
        retryCreateVideo(3, filePaths, audioLength,object :ConcatOpengGLImages{
            override fun createVideoOpenGL(
                outputPath: String,
                images: List<File>,
                easeType: String,
                size_x: Int,
                size_y: Int,
                fps: Int,
                session: Int,
                image_scale: String,
                ffmpeg_preset: String,
                doMergePremultipliedImages: Boolean
            ) {
                // runBlocking holds the thread that calls createVideoOpenGL for the one-second
                // delay before the result is recorded.
                runBlocking {
                    delay(1000)
                    videoMainRepository
                    videoImages.isEmpty()
                    // When no callback is passed, the clip is neither recorded nor reported.
                    isVideoGeneration?.let {
                        tempVideoData.add(
                            TempVideoDataModel(
                                storyPrompt = storyPrompt.trim(),
                                imageUrls = videoImages,
                                textArray = videoSegments,
                                audioFilePath = audioFilePath,
                                zoomVideoURL = outputPath
                            )
                        )
                        DebugLog.log("VideoOpengl Zoom End....${Date().time}")
                        // The entry is added before the callback runs, so the callback already
                        // finds it in tempVideoData.
                        it.invoke(outputPath)
                    }
                }
            }
        })
    } catch (e: IOException) {
        debugLog("VideoOPenGL Error.....",e.message)
        textLiveData.postValue(context.getString(R.string.something_went_wrong))
    }
}
