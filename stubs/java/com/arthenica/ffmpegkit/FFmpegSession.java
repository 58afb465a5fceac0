// Stand-in for FFmpegKit's FFmpegSession (com.arthenica:ffmpeg-kit, not served): one run of
// Debian's ffmpeg, whose progress output (-progress pipe:1) becomes Statistics.
package com.arthenica.ffmpegkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the ffmpeg program as a process with -progress pipe:1, keeps the latest value of each
 * progress key and passes a Statistics on at each progress line, whereas the library runs FFmpeg
 * in-process through native code.
 */
public class FFmpegSession extends AbstractSession {

    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final Map<String, String> progress = new HashMap<>();

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
                  StatisticsCallback statisticsCallback) {
        super(arguments);
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    void execute() {
        run("ffmpeg", Arrays.asList("-nostdin", "-nostats", "-progress", "pipe:1"), this::onProgressLine, logCallback);
    }

    void complete() {
        if (completeCallback != null) {
            try {
                completeCallback.apply(this);
            } catch (RuntimeException e) {
                android.util.Log.w("ffmpeg-kit", "Exception thrown inside session complete callback", e);
            }
        }
    }

    /** ffmpeg writes key=value lines and ends each block with a progress=continue|end line. */
    private void onProgressLine(String line) {
        int eq = line.indexOf('=');
        if (eq < 0) {
            return;
        }
        String key = line.substring(0, eq).trim();
        progress.put(key, line.substring(eq + 1).trim());
        if (key.equals("progress") && statisticsCallback != null) {
            statisticsCallback.apply(new Statistics(sessionId, (int) number("frame"), (float) number("fps"),
                    (float) number("stream_0_0_q"), (long) number("total_size"), number("out_time_us") / 1000.0,
                    number("bitrate"), number("speed")));
        }
    }

    /** The leading number of a value such as "1234.5kbits/s" or "1.5x"; 0 for "N/A" or none. */
    private double number(String key) {
        String value = progress.getOrDefault(key, "");
        int end = 0;
        while (end < value.length() && "+-.0123456789".indexOf(value.charAt(end)) >= 0) {
            end++;
        }
        try {
            return Double.parseDouble(value.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
