// Stand-in for FFmpegKit's StatisticsCallback (com.arthenica:ffmpeg-kit, not served):
// called with each progress block while ffmpeg runs, on a background thread.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface StatisticsCallback {

    void apply(Statistics statistics);
}
