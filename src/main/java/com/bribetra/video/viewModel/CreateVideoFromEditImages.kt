/*
 * Builds the final video from the saved per-scene data. Each scene's zoom clip is overlaid with
 * its voice-over through an asynchronous FFmpeg session, and the function suspends until a shared
 * CompletableDeferred is completed. The collected clip paths are then ordered by scene index and
 * concatenated into one file. The isCanceled preference is checked before each scene and again
 * before the concat, so cancelling stops new sessions from starting.
 */
package com.bribetra.video.viewModel

import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.FFmpegCommands
import kotlinx.coroutines.CompletableDeferred
import kotlin.random.Random
import unnamed.AudioCaptionSessionCallback
import unnamed.DelayedSessionCallback
import unnamed.MediaCallbackAdapter

suspend fun VideoProcessingViewModel.createVideoFromEditImages(isEditTitle: Boolean) {
    var temVideoDataModel: TempVideoDataModel
    val videoData = videoAiPreferences.getTempVideoDataModels()
    if (isEditTitle) {
        tempVideoData.clear()
        for (i in videoData) {
            temVideoDataModel = TempVideoDataModel(
                storyPrompt = i.storyPrompt?.trim(),
                imageUrls = i.imageUrls,
                textArray = i.textArray,
                audioFilePath = i.audioFilePath,
                zoomVideoURL = i.zoomVideoURL
            )
            tempVideoData.add(temVideoDataModel)
        }
    }
    val scope = CompletableDeferred<Unit>()
    val finalVideoPaths = arrayListOf<String>()
    var segmentsStarted = false

    videoData.mapIndexed { index, temVideoDataModel ->
        if (!videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)) {
            segmentsStarted = true
            DebugLog.log("temVideoDataModel.zoomVideoURL   ${temVideoDataModel.zoomVideoURL}")



            // Each output name carries a timestamp, a random number and the scene index; the
            // random ranges (0 to 48 and 50 to 99) never overlap, so the two files of one scene
            // differ even within the same millisecond.
            val destination = outputDirectory + "/fonts/"
            val temZoomedVideoPath =
                "$outputDirectory/ZoomedVideoMergedAudioOpenGL_${System.currentTimeMillis()}_${
                    Random.nextInt(0, 49)
                }_$index.mp4"
            val outputPath =
                "$outputDirectory/ZoomedVideoMergedTextOpenGL_${System.currentTimeMillis()}_${
                    Random.nextInt(50, 100)
                }_$index.mp4"
            DebugLog.log("startOpenFLVideo  $temZoomedVideoPath")
            val audioOverVideoCommand = if (temVideoDataModel.zoomVideoURL != null) {
                FFmpegCommands.audioOverVideoCommand(
                    temVideoDataModel.audioFilePath.toString(),
                    inputvideo = temVideoDataModel.zoomVideoURL!!,
                    outputPath = temZoomedVideoPath,
                    audioVolume = voiceVolume.toString()
                )
            } else null
            // The callback receives the shared deferred and the path list it fills, and this loop
            // does not wait for any session to finish.
            FFmpegKit.executeAsync(
                audioOverVideoCommand,
                AudioCaptionSessionCallback(
                    temZoomedVideoPath,
                    this,
                    temVideoDataModel,
                    outputPath,
                    destination,
                    finalVideoPaths,
                    videoData,
                    scope
                )
            )
        }
    }
    // If every scene was skipped, no callback will complete the deferred, so it is completed here
    // to keep await from suspending forever.
    if (!segmentsStarted) scope.complete(Unit)
    scope.await()


    if(finalVideoPaths.size > 1){
        // Sorts by the number between the last underscore and ".mp4", so "_2.mp4" comes before
        // "_10.mp4" numerically; a non-numeric suffix throws NumberFormatException.
        finalVideoPaths.sortWith(compareBy { it.substringBefore(".mp4").substringAfterLast("_").toInt() })
    }
    DebugLog.log("finalVideoPaths --${finalVideoPaths.size} $finalVideoPaths")

    if (finalVideoPaths.size > 0 && !videoAiPreferences.sharedPreferences.getBoolean("isCanceled", false)) {
        val firstStageVideoPath =
            "$outputDirectory/FinalVideo_${System.currentTimeMillis()}.mp4"

        val videoStage = FFmpegCommands.concatCommand(
            finalVideoPaths,
            firstStageVideoPath,
            context
        )
        // The concat runs asynchronously, and the function returns without waiting for it.
        FFmpegKit.executeAsync(
            videoStage,
            DelayedSessionCallback(finalVideoPaths, this, firstStageVideoPath),
            null,
            MediaCallbackAdapter(0)
        )
    }
}
