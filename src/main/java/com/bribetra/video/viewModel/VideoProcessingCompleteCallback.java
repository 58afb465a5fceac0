package com.bribetra.video.viewModel;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.bribetra.video.utils.Utils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Publishes the result of an FFmpeg run to the view model's path LiveData.
 */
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
        // Only this success flag decides between publishing the path and reporting failure.
        boolean success = ReturnCode.a(session.returnCode);
        VideoProcessingViewModel viewModel = this.viewModel;
        if (success) {
            // The input is deleted only after a successful run, so a failed run always keeps the
            // source file.
            if (this.deleteInput) {
                Utils utils = Utils.instance;
                Utils.deleteFile(this.inputPath);
            }
            // Add a signature watermark before publishing the result, if enabled.
            if (viewModel.getVideoAiPreferences().sharedPreferences.getBoolean("isSignature", false)) {
                // With the signature flag on, outputPath is not posted here; it goes to the
                // watermark body instead. If the key is absent, the flag defaults to false.
                BuildersKt.c(CoroutineScopeKt.a(Dispatchers.c), null, null, new VideoProcessingViewModel$addWatermarkToVideo$1$2$2$1(viewModel, this.outputPath, null), 3);
            } else {
                viewModel.videoPathLiveData.i(this.outputPath);
            }
        } else {
            // Failure is posted as an empty string, not null, so observers must treat "" as a
            // failed run.
            viewModel.videoPathLiveData.i("");
        }
    }
}
