// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica:ffmpeg-kit, not served): splits command
// strings, runs sessions on a background executor, runs ffprobe for media information, and cancels
// running sessions by ending their process.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {

    /** Sessions whose process may be running, by session id. */
    static final Map<Long, AbstractSession> running = new ConcurrentHashMap<>();

    private static final ExecutorService asyncExecutor = Executors.newFixedThreadPool(10, runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg-kit");
        thread.setDaemon(true);
        return thread;
    });

    private FFmpegKitConfig() {
    }

    /**
     * Splits a command string into arguments at spaces; text inside single or double quotes stays
     * one argument, without its quotes (quotes of the other kind inside it are kept).
     */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false;
        boolean inDouble = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (c == ' ' && !inSingle && !inDouble) {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current.setLength(0);
                }
            } else if (c == '\'' && !inDouble) {
                inSingle = !inSingle;
            } else if (c == '"' && !inSingle) {
                inDouble = !inDouble;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    /** Runs ffprobe with the session's arguments and waits for it; waitTimeout is not needed here. */
    public static void getMediaInformationExecute(MediaInformationSession session, int waitTimeout) {
        session.execute();
    }

    /** Ends the process of the session with this id, or of every running session when it is 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (AbstractSession session : running.values()) {
            if (sessionId == 0L || session.getSessionId() == sessionId) {
                session.cancel();
            }
        }
    }

    static void asyncExecute(FFmpegSession session) {
        asyncExecutor.execute(() -> {
            session.execute();
            session.complete();
        });
    }
}
