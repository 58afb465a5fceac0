// Stand-in for FFmpegKit's AbstractSession (com.arthenica:ffmpeg-kit, not served): one run of
// Debian's ffmpeg or ffprobe as a process, with its arguments, log lines and return code.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public abstract class AbstractSession {

    public static final int DEFAULT_TIMEOUT_FOR_ASYNCHRONOUS_MESSAGES_IN_TRANSMIT = 5000;

    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    final long sessionId = sessionIdGenerator.getAndIncrement();
    private final String[] arguments;
    private final List<Log> logs = new ArrayList<>();
    volatile ReturnCode returnCode;
    private Process process;
    private boolean cancelled;

    protected AbstractSession(String[] arguments) {
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    /** Null until the run has ended. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Everything the program wrote to its error stream (its log), one line after another. */
    public String getOutput() {
        StringBuilder output = new StringBuilder();
        synchronized (logs) {
            for (Log log : logs) {
                output.append(log.getMessage()).append('\n');
            }
        }
        return output.toString();
    }

    /** Ends the process; the session then ends with ReturnCode.CANCEL. */
    public void cancel() {
        synchronized (this) {
            cancelled = true;
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Runs program with options before the session's arguments, hands each line of its standard
     * output to onOutput and each line of its error stream to the log, and sets the return code.
     */
    void run(String program, List<String> options, Consumer<String> onOutput, LogCallback logCallback) {
        List<String> command = new ArrayList<>();
        command.add(program);
        command.addAll(options);
        command.addAll(Arrays.asList(arguments));
        FFmpegKitConfig.running.put(sessionId, this);
        try {
            Process started;
            synchronized (this) {
                if (cancelled) {
                    returnCode = new ReturnCode(ReturnCode.CANCEL);
                    return;
                }
                process = started = new ProcessBuilder(command).start();
            }
            started.getOutputStream().close();
            Thread errorReader = new Thread(() -> readLines(started.getErrorStream(), line -> {
                Log log = new Log(sessionId, line);
                synchronized (logs) {
                    logs.add(log);
                }
                if (logCallback != null) {
                    logCallback.apply(log);
                } else {
                    android.util.Log.d("ffmpeg-kit", line);
                }
            }), program + "-log");
            errorReader.start();
            readLines(started.getInputStream(), onOutput);
            errorReader.join();
            int exitValue = started.waitFor();
            synchronized (this) {
                returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exitValue);
            }
        } catch (IOException | InterruptedException e) {
            synchronized (logs) {
                logs.add(new Log(sessionId, program + " could not run: " + e));
            }
            returnCode = new ReturnCode(1);
        } finally {
            FFmpegKitConfig.running.remove(sessionId);
        }
    }

    private static void readLines(InputStream stream, Consumer<String> onLine) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    onLine.accept(line);
                } catch (RuntimeException e) {
                    android.util.Log.w("ffmpeg-kit", "Exception thrown inside a session callback", e);
                }
            }
        } catch (IOException e) {
            // the stream closes when the process is ended
        }
    }
}
