// Stand-in for FFmpegKit's Log (com.arthenica:ffmpeg-kit, not served): one line that Debian's
// ffmpeg or ffprobe wrote to its error stream.
package com.arthenica.ffmpegkit;

public class Log {

    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
