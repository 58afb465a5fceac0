/*
 * Logs each FFmpeg statistics update through DebugLog with a label chosen by type, using the
 * Statistics object's string form.
 */
package unnamed;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bribetra.video.utils.DebugLog;

/**
 * FFmpeg statistics logging. Only the statistics callback reads type.
 */
public final class MediaCallbackAdapter implements StatisticsCallback {
    public final int type;

    public MediaCallbackAdapter(int type) {
        this.type = type;
    }

    @Override
    public void apply(Statistics statistics) {
        // Type 0 labels merge progress and type 1 subtitle progress; any other type drops the
        // update silently.
        switch (this.type) {
            case 0:
                DebugLog.Companion.log("--- Last merge statistic " + statistics);
                return;
            case 1:
                DebugLog.Companion.log("--- Add SUBTITLE Statistic  log " + statistics);
                return;
            default:
                return;
        }
    }
}
