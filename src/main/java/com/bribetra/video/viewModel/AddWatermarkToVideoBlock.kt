package com.bribetra.video.viewModel

import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.utils.FFmpegCommands
import com.bribetra.video.utils.VideoGenerationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.StringHelpers
import unnamed.StringUtils

class AddWatermarkToVideoBlock(
    private val viewModel: VideoProcessingViewModel,
    private val inputPath: String,
    private val audioPath: String,
    private val keepAudio: Boolean,
    private val isPreview: Boolean
) {
    suspend operator fun invoke() {
        // The isSignature preference changes only the output file name prefix.
        val outputFilePath = if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isSignature", false)) {
            "${viewModel.outputDirectory}/waterMarkVideo_${StringHelpers.currentTimeMillis()}.mp4"
        } else "${viewModel.outputDirectory}/VideoGPT_${StringHelpers.currentTimeMillis()}.mp4"

        var checkExists = ""
        // A local copy is looked up by inputPath's last segment inside outputDirectory.
        val filePath = StringUtils.concatThree(viewModel.outputDirectory, "/", inputPath.substringAfterLast("/"))
        // An empty input or the literal text "null" leaves checkExists empty.
        if (inputPath.isNotEmpty() && !inputPath.equals("null",
                ignoreCase = true
            )
        ) {
            if (!VideoGenerationUtils.checkFileExists(filePath)) {
                // Fetch the file when no local copy exists; the result itself is not used
                withContext(Dispatchers.IO) {
                    AddWatermarkBackgroundDownload(viewModel, inputPath).invoke()
                }
            }
            // checkExists holds the original inputPath, not the local filePath.
            checkExists = inputPath
        }

        // With no audio path, an empty string goes to videoPathLiveData.i and FFmpeg never runs.
        if (audioPath.isEmpty()) {
            viewModel.videoPathLiveData.postValue("")
        } else {
            val cmd = FFmpegCommands.watermarkCommand(
                viewModel.context,
                audioPath,
                outputFilePath,
                checkExists,
                viewModel.musicVolume,
                false,
                keepAudio
            )
            delay(1500)
            // executeAsync returns at once, and the callback gets the output path and flags.
            FFmpegKit.executeAsync(
                cmd,
                FFmpegCompletionCallback(
                    isPreview,
                    audioPath,
                    viewModel,
                    outputFilePath,
                    checkExists,
                    keepAudio
                )
            )
        }
    }
}
