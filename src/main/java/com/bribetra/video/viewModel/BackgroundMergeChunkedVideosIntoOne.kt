/*
 * Concatenates the finished chunk files into one output with FFmpeg asynchronously, then hands the
 * list, path and view model to DelayedSessionCallback.
 */
package com.bribetra.video.viewModel

import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.utils.FFmpegCommands
import unnamed.DelayedSessionCallback
import unnamed.LibraryCallbackDispatcher

 internal fun backgroundMergeChunkedVideosIntoOne(viewModel: VideoProcessingViewModel, outputPath: String, finalVideoList: ArrayList<String>?) {
    // The command is built only when the list is non-null.
    val command = finalVideoList?.let { FFmpegCommands.concatCommand(it, outputPath, viewModel.context) }

    FFmpegKit.executeAsync(command,DelayedSessionCallback(
            finalVideoList,
            outputPath,
            viewModel
    ),null,LibraryCallbackDispatcher(29))
}
