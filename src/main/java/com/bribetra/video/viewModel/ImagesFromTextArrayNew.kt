/*
 * Generates a voice-over and a set of images at the same time, then, unless the "isCanceled"
 * preference is set, turns them into a video. Both results must be present: the audio path is
 * recorded and passed to callAPIBackground, and each image path goes into three parallel lists.
 * Each image's metadata is merged into the JSON "ImageData" list kept in shared preferences.
 * Finally retryCreateVideo assembles the images against the audio's duration, with up to three
 * attempts, and hands the outcome to a VideoUrlHandler.
 */
package com.bribetra.video.viewModel

import com.bugsnag.android.Bugsnag
import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.VideoGenerationUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.imagesFromTextArrayNew(
    viewModel: VideoProcessingViewModel,
    storyPrompt: String,
    showProgress: Boolean,
    voiceId: String,
    stability: Double,
    similarityBoost: Double
) {


    // Both async children start before either await, so the audio and image work overlap, and
    // awaiting audio first does not hold up the images; an exception in either one is rethrown at
    // its await.
    val audioPathsDeferred = async {
        deferredAudioPath(viewModel, voiceId, stability, similarityBoost)
    }
    val imagePathsDeferred = async {
        deferredImagePaths(viewModel, storyPrompt)
    }

    // Wait for both operations to complete
    val audioResultPaths = audioPathsDeferred.await()
    val imageResultPaths = imagePathsDeferred.await()
    Bugsnag.leaveBreadcrumb("Audio and image complete...")
    // Check if 'isCanceled' is true, return early if true
    if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)) return


    // An empty image list or a null audio result ends the function here, with no video and nothing
    // saved.
    if (imageResultPaths.isNotEmpty() && audioResultPaths != null) {
        viewModel.partVoiceOvers.add(audioResultPaths.audioFilePath)
        callAPIBackground(viewModel, audioResultPaths.audioFilePath, false)

        val imagePromptAndPath = ArrayList<VideoImages>()
        val imagesPaths = ArrayList<File>()

        // A null entry or null imagePath turns into the text "null" through toString, so every
        // entry still adds exactly one element to each list and the lists stay index-aligned.
        imageResultPaths.forEach { videoImages ->
            imagePromptAndPath.add(
                VideoImages(
                    image = videoImages?.imagePath.toString()
                )
            )
            imagesPaths.add(File(videoImages?.imagePath.toString()))
            viewModel.completedVideoPaths.add(videoImages?.imagePath.toString())

            val preferences = viewModel.videoAiPreferences
            val imageData = ImageVideoModelClass(
                videoImages?.imagePrompt, videoImages?.imagePath, videoImages?.videoPath,
                audioResultPaths.audioFilePath, audioResultPaths.result, videoImages?.storyPrompt
            )
            // Add the image data to the saved list only once
            var savedImageData: ArrayList<ImageVideoModelClass>? = preferences.gson.fromJson(
                preferences.sharedPreferences.getString("ImageData", null),
                object : TypeToken<ArrayList<ImageVideoModelClass>>() {}.type
            )
            // Gson returns null when the key is absent, so the first save starts from an empty
            // list.
            if (savedImageData == null) {
                savedImageData = ArrayList()
            }
            // The list is read, checked with contains and rewritten once per image, so the stored
            // JSON grows by at most one entry per iteration.
            if (!savedImageData.contains(imageData)) {
                savedImageData.add(imageData)
                val json = preferences.gson.toJson(savedImageData)
                // apply updates the in-memory preferences at once, so the next iteration's
                // getString already sees this entry even before the disk write ends.
                preferences.sharedPreferences.edit().putString("ImageData", json).apply()
            }


        }
        val duration =
            VideoGenerationUtils.getMediaDuration(audioResultPaths.audioFilePath)
        // Cancellation is checked again because it may be set while the loop and the duration
        // lookup run.
        if (!viewModel.videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)) {
            viewModel.retryCreateVideo(
                maxRetries = 3,
                images = imagesPaths,
                audioLengthInSeconds = duration,
                videoUrlHandler = VideoUrlHandler(
                    viewModel,
                    audioResultPaths,
                    storyPrompt,
                    imagePromptAndPath,
                    showProgress,
                )
            )

        }
    }


}
