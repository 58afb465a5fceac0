/*
 * Continues a video pipeline after an FFmpegKit session ends. It shares resultPaths and completion
 * with sibling sessions, so the waiting coroutine resumes once the expected number of outputs is
 * recorded. On success it either burns in captions with a second asynchronous FFmpeg run or
 * records fileName directly. The second run's callback, AudioTrimCompletionCallback, gets the same
 * shared list and deferred. On failure it fails the deferred.
 */
package unnamed

import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.VideoGenerationUtils
import com.bribetra.video.viewModel.VideoProcessingViewModel
import kotlinx.coroutines.CompletableDeferred

class AudioCaptionSessionCallback(
    val fileName: String,
    val viewModel: VideoProcessingViewModel,
    val videoData: TempVideoDataModel,
    val outputPath: String,
    val audioPath: String,
    val resultPaths: ArrayList<String>,
    val expectedPaths: List<*>,
    val completion: CompletableDeferred<Unit>,
) : com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback {
    override fun apply(session: com.arthenica.ffmpegkit.FFmpegSession) {
        // Any return code that is not success, including cancellation, completes the deferred
        // exceptionally. Once the deferred is complete, later complete calls from other sessions
        // return false and change nothing.
        if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(session.returnCode)) {
            val resultmp4Path = fileName
            DebugLog.log("end Audio OpenGLVideo" + "  " + resultmp4Path)
            // Captioning is skipped only when fontName equals "No Caption" exactly. Otherwise the
            // subtitle file is built from videoData.textArray with the view model's font, colour
            // and position.
            if (viewModel.fontName != "No Caption") {
                // When textArray is null, assFile is null and the command receives its string form
                // "null".
                val assFile =
                    videoData.textArray?.let {
                        VideoGenerationUtils.createSubtitleFile(
                            viewModel.fontName,
                            viewModel.fontColor,
                            viewModel.context,
                            it,
                            viewModel.position
                        )
                    }
                val subtitleCommand =
                    com.bribetra.video.utils.FFmpegCommands.subtitleCommand(
                        assFile.toString(),
                        resultmp4Path,
                        outputPath,
                        audioPath
                    )
                // In this branch, recording the path and counting toward completion are left to
                // AudioTrimCompletionCallback.
                com.arthenica.ffmpegkit.FFmpegKit.executeAsync(
                    subtitleCommand,
                    AudioTrimCompletionCallback(
                        resultmp4Path,
                        assFile,
                        resultPaths,
                        outputPath,
                        expectedPaths,
                        completion
                    )
                )
            } else {
                resultPaths.add(resultmp4Path)
                // Completes only when the counts match exactly. With three expected paths, the
                // third successful session resumes the waiter.
                if (resultPaths.size == expectedPaths.size) {
                    completion.complete(Unit)
                }
            }
        } else {
            completion.completeExceptionally(
                IllegalStateException("FFmpeg session ended with return code " + session.returnCode)
            )
        }
    }
}
