/*
 * An FFmpeg session completion callback that deletes three intermediate files, then hands the
 * generated output path to VideoProcessingViewModel.handleSelectedImage. The session's return code
 * is not read, so the cleanup and hand-off run whatever the session's outcome.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.bribetra.video.utils.Utils;
import com.bribetra.video.viewModel.VideoProcessingViewModel;

public final class VideoProcessingCompletionCallback implements FFmpegSessionCompleteCallback {
    public final String videoPath;
    public final String audioTrimmedPath;
    public final String tempOutputPath;
    public final VideoProcessingViewModel videoGenerationViewModel;
    public final String videoGeneratedOutputPath;

    @Override
    public final void apply(FFmpegSession session) {
        // The three input files are deleted before the hand-off. The generated output path is not
        // among the deleted files.
        Utils.deleteFile(this.videoPath);
        Utils.deleteFile(this.audioTrimmedPath);
        Utils.deleteFile(this.tempOutputPath);
        VideoProcessingViewModel.handleSelectedImage(this.videoGenerationViewModel, this.videoGeneratedOutputPath);
    }

    public VideoProcessingCompletionCallback(String videoPath, String audioTrimmedPath, String tempOutputPath, VideoProcessingViewModel videoProcessingViewModel, String videoGeneratedOutputPath) {
        this.videoPath = videoPath;
        this.audioTrimmedPath = audioTrimmedPath;
        this.tempOutputPath = tempOutputPath;
        this.videoGenerationViewModel = videoProcessingViewModel;
        this.videoGeneratedOutputPath = videoGeneratedOutputPath;
    }
}
