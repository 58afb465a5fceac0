/*
 * Handles the end of an FFmpeg run. On success it passes the output on, either through the
 * signature step on an IO coroutine or straight to videoPathLiveData. On any other return code it
 * runs the watermark command again from the same input, and VideoProcessingCompleteCallback
 * receives that result.
 */
package com.bribetra.video.viewModel

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.bribetra.video.utils.FFmpegCommands
import com.bribetra.video.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FFmpegCompletionCallback(
    private val deleteSource: Boolean,
    private val inputPath: String,
    private val viewModel: VideoProcessingViewModel,
    private val outputPath: String,
    private val bgMusicUrl: String,
    private val isTrailerVideo: Boolean
) : FFmpegSessionCompleteCallback {

    override fun apply(session: FFmpegSession) {
        if (ReturnCode.isSuccess(session.returnCode)) {
            // The source is removed only after success; on failure it is kept, because the retry
            // below reads inputPath again.
            if (deleteSource) Utils.deleteFile(inputPath)

            val isSignatureOn = viewModel.videoAiPreferences.sharedPreferences.getBoolean("isSignature", false)

            if (isSignatureOn) {
                // This is a new scope, so the work is not tied to the view model's lifecycle;
                // calling the instance with () runs the signature step.
                CoroutineScope(Dispatchers.IO).launch {
                    AddWatermarkSignature(viewModel, outputPath)()
                }
            } else {
                // postValue may be called from any thread, including the one FFmpegKit calls this
                // callback from.
                viewModel.videoPathLiveData.postValue(outputPath)
            }

        } else {
            // Any non-success code, cancellation included, leads here. bgMusicUrl is
            // read now, so the caller's later updates are used. The retry's result goes to
            // VideoProcessingCompleteCallback, so this callback does not retry again.
            FFmpegKit.executeAsync(
                FFmpegCommands.watermarkCommand(
                    viewModel.context,
                    inputPath,
                    outputPath,
                    bgMusicUrl,
                    viewModel.musicVolume,
                    true,
                    isTrailerVideo
                ),
                VideoProcessingCompleteCallback(deleteSource, inputPath, viewModel, outputPath)
            )
        }
    }
}
