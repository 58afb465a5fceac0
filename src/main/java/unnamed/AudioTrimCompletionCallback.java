package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.bribetra.video.utils.DebugLog;
import com.bribetra.video.utils.Utils;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;

/**
 * One instance is created per trim session. All instances share the same path list, expected list
 * and deferred.
 */
public final class AudioTrimCompletionCallback implements FFmpegSessionCompleteCallback {
    public final String videoPath;
    public final String videoAudioPath;
    public final List videoAudioTrimTempPathList;
    public final String videoAudioTrimTempPath;
    public final List expectedPaths;
    public final CompletableDeferred deferred;

    @Override
    public final void apply(FFmpegSession session) {
        // When the return code check fails, nothing is deleted, no path is added, and this
        // callback completes the deferred exceptionally.
        if (ReturnCode.isSuccess(session.getReturnCode())) {
            Utils.deleteFile(this.videoPath);
            Utils.deleteFile(String.valueOf(this.videoAudioPath));
            // Paths are appended in completion order, not in the order of expectedPaths.
            this.videoAudioTrimTempPathList.add(this.videoAudioTrimTempPath);
            DebugLog.Companion.log("AudioTextFinalVideoPath :: " + this.videoAudioTrimTempPath);
            // Only the callback that brings the shared count up to the expected size completes the
            // deferred. For example, with 3 expected, that is the third successful session.
            if (this.videoAudioTrimTempPathList.size() == this.expectedPaths.size()) {
                this.deferred.complete(Unit.INSTANCE);
            }
        } else {
            this.deferred.completeExceptionally(new IllegalStateException("Audio trim failed with return code " + session.getReturnCode()));
        }
    }

    public AudioTrimCompletionCallback(String videoPath, String videoAudioPath, List videoAudioTrimTempPathList, String videoAudioTrimTempPath, List expectedPaths, CompletableDeferred completableDeferred) {
        this.videoPath = videoPath;
        this.videoAudioPath = videoAudioPath;
        this.videoAudioTrimTempPathList = videoAudioTrimTempPathList;
        this.videoAudioTrimTempPath = videoAudioTrimTempPath;
        this.expectedPaths = expectedPaths;
        this.deferred = completableDeferred;
    }
}
