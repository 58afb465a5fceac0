/*
 * Reacts to an FFmpeg session finishing by scheduling a CleanupRunnable on the main thread after a
 * short pause. The two constructors differ only in argument order. That order records the type,
 * which later picks the matching CleanupRunnable constructor and delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.bribetra.video.viewModel.VideoProcessingViewModel;

import java.util.ArrayList;

public final class DelayedSessionCallback implements FFmpegSessionCompleteCallback {
    public final int type;
    public final ArrayList paths;
    public final String path;
    public final VideoProcessingViewModel viewModel;

    /**
     * Order (paths, path, viewModel) sets type 0, giving a 500 ms delay.
     */
    public DelayedSessionCallback(ArrayList paths, String path, VideoProcessingViewModel viewModel) {
        this.type = 0;
        this.paths = paths;
        this.path = path;
        this.viewModel = viewModel;
    }

    /**
     * Order (paths, viewModel, path) sets type 1, giving a 1000 ms delay.
     */
    public DelayedSessionCallback(ArrayList paths, VideoProcessingViewModel viewModel, String path) {
        this.type = 1;
        this.paths = paths;
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public final void apply(FFmpegSession fFmpegSession) {
        switch (this.type) {
            case 0:
                // A new Handler on the main looper makes the cleanup run on the UI thread,
                // whatever thread FFmpeg calls back on. The finished session itself is not read.
                new Handler(Looper.getMainLooper()).postDelayed(new CleanupRunnable(this.paths, this.path, this.viewModel), 500);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new CleanupRunnable(this.paths, this.viewModel, this.path), 1000);
                return;
        }
    }
}
