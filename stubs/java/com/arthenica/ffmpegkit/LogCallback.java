// Stand-in for FFmpegKit's LogCallback (com.arthenica:ffmpeg-kit, not served):
// called with each line that ffmpeg or ffprobe logs, on a background thread.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {

    void apply(Log log);
}
