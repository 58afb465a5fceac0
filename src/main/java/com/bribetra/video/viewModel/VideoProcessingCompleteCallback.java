/*
 * Handles the end of an FFmpeg session for the video processing view model. On success it
 * optionally deletes the input file. It then either hands the output to a background watermark
 * step, when the isSignature preference is true, or posts the output path to the view model's live
 * data at once. On failure it posts an empty string, so observers receive an empty path in place
 * of a result.
 */
package com.bribetra.video.viewModel;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.bribetra.video.utils.Utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideoProcessingCompleteCallback implements FFmpegSessionCompleteCallback {
    public final boolean deleteInput;
    public final String inputPath;
    public final VideoProcessingViewModel viewModel;
    public final String outputPath;

    public VideoProcessingCompleteCallback(boolean deleteInput, String inputPath, VideoProcessingViewModel viewModel, String outputPath) {
        this.deleteInput = deleteInput;
        this.inputPath = inputPath;
        this.viewModel = viewModel;
        this.outputPath = outputPath;
    }

    @Override
    public final void apply(FFmpegSession session) {
        // Any return code other than success, including that of a cancelled session, takes the
        // failure branch.
        boolean success = ReturnCode.isSuccess(session.getReturnCode());
        VideoProcessingViewModel viewModel = this.viewModel;
        if (success) {
            // The input is deleted only after success, so a failed run leaves the source file on
            // disk.
            if (this.deleteInput) {
                Utils.deleteFile(this.inputPath);
            }
            // Add a signature watermark before publishing the result, if enabled.
            if (viewModel.getVideoAiPreferences().sharedPreferences.getBoolean("isSignature", false)) {
                // The path is copied to a local variable for the anonymous coroutine body to
                // capture. This branch posts nothing to the live data itself.
                String outputPath = this.outputPath;
                // The watermark work runs on a new IO scope, off the thread that called apply. Its
                // Job is discarded, so it cannot be cancelled from here.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                            @Override
                            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                                // A new AddWatermarkSignature is built on each run and invoked as
                                // a suspend call with this coroutine's continuation.
                                return new AddWatermarkSignature(viewModel, outputPath).invoke(continuation);
                            }
                        });
            } else {
                // postValue is used instead of setValue because it may be called from any thread,
                // and FFmpegKit runs this callback on a background thread.
                viewModel.getVideoPathLiveData().postValue(this.outputPath);
            }
        } else {
            viewModel.getVideoPathLiveData().postValue("");
        }
    }
}
