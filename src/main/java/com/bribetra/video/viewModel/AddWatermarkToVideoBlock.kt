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
    private val musicUrl: String,
    private val videoPath: String,
    private val isTrailerVideo: Boolean,
    private val deleteSource: Boolean
) {
    suspend operator fun invoke() {
        // The isSignature preference changes only the output file name prefix.
        val outputFilePath = if (viewModel.videoAiPreferences.sharedPreferences.getBoolean("isSignature", false)) {
            "${viewModel.outputDirectory}/waterMarkVideo_${StringHelpers.currentTimeMillis()}.mp4"
        } else "${viewModel.outputDirectory}/VideoGPT_${StringHelpers.currentTimeMillis()}.mp4"

        var bgMusicUrl = ""
        // A local copy is looked up by musicUrl's last segment inside outputDirectory.
        val filePath = StringUtils.concatThree(viewModel.outputDirectory, "/", musicUrl.substringAfterLast("/"))
        // An empty musicUrl or the literal text "null" leaves bgMusicUrl empty.
        if (musicUrl.isNotEmpty() && !musicUrl.equals("null",
                ignoreCase = true
            )
        ) {
            if (!VideoGenerationUtils.checkFileExists(filePath)) {
                // Fetch the file when no local copy exists; the result itself is not used
                withContext(Dispatchers.IO) {
                    AddWatermarkBackgroundDownload(viewModel, musicUrl).invoke()
                }
            }
            // bgMusicUrl holds the original musicUrl, not the local filePath.
            bgMusicUrl = musicUrl
        }

        // With no video path, an empty string goes to videoPathLiveData.i and FFmpeg never runs.
        if (videoPath.isEmpty()) {
            viewModel.videoPathLiveData.postValue("")
        } else {
            val cmd = FFmpegCommands.watermarkCommand(
                viewModel.context,
                videoPath,
                outputFilePath,
                bgMusicUrl,
                viewModel.musicVolume,
                false,
                isTrailerVideo
            )
            delay(1500)
            // executeAsync returns at once, and the callback gets the output path and flags.
            FFmpegKit.executeAsync(
                cmd,
                FFmpegCompletionCallback(
                    deleteSource,
                    videoPath,
                    viewModel,
                    outputFilePath,
                    bgMusicUrl,
                    isTrailerVideo
                )
            )
        }
    }
}
