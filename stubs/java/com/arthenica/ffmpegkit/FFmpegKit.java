// Stand-in for FFmpegKit's FFmpegKit (com.arthenica:ffmpeg-kit, not served): runs Debian's ffmpeg
// as a process on the same arguments. See FFmpegKitConfig for how a session runs.
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    private FFmpegKit() {
    }

    /** Runs the command and returns when ffmpeg has ended; no callback is called. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), null, null, null);
        session.execute();
        return session;
    }

    /** Starts the command on the background executor; completeCallback gets the ended session. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeAsync(command, completeCallback, null, null);
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback,
                logCallback, statisticsCallback);
        FFmpegKitConfig.asyncExecute(session);
        return session;
    }

    /** Cancels every running session. */
    public static void cancel() {
        FFmpegKitConfig.nativeFFmpegCancel(0L);
    }

    public static void cancel(long sessionId) {
        FFmpegKitConfig.nativeFFmpegCancel(sessionId);
    }
}
