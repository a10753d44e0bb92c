/*
 * Logs messages to Logcat, to an append-only log file and to a callback registered with PlayerHub.
 * Every level method goes through dispatch. dispatch queues the Logcat output and the file write
 * on one background thread, but calls the callback directly on the caller's thread. No file is
 * written until init has set a directory and a file name. A shared threshold filters the file and
 * the callback, but not Logcat.
 */
package com.netease.neliveplayer.util.log;

import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.PlayerHub;
import com.netease.neliveplayer.util.storage.StorageManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * logger
 *
 */
public final class FileLogger {

    /**
     * All Log-Level
     */
    private static AtomicInteger level = new AtomicInteger(Log.DEBUG);
    /**
     * output log to callback
     */
    private static boolean callbackEnabled = true;
    /**
     * save log to file
     */
    private static boolean logEnabled = true;
    /**
     * log file dir
     */
    private static String logDir;
    /**
     * log file name
     */
    private static String logFileName;

    /**
     * Used only inside writer tasks, which all run on one thread, so this SimpleDateFormat, which
     * is not thread-safe, is never shared between threads.
     */
    private static final DateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.ms", Locale.getDefault());
    private static final DateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

    /**
     * Runs queued tasks one at a time in submission order, so entries keep the order in which
     * dispatch queued them.
     */
    private static final Executor writerExecutor = Executors.newSingleThreadExecutor();

    /**
     * init logger
     *
     * @param logDir log file's storage dir
     * @param level  log level
     */
    public static void init(final String logDir, final int level) {
        FileLogger.logDir = logDir;
        FileLogger.level.set(level);

        // Each init call starts a new file named after the current local time; later entries
        // append to it.
        FileLogger.logFileName = fileNameFormat.format(new Date()) + ".log";
    }

    /**
     * VERBOSE
     *
     * @param tag log tag
     * @param msg log message
     */
    public static void verbose(String tag, String msg) {
        dispatch(Log.VERBOSE, tag, msg, null);
    }

    /**
     * DEBUG
     *
     * @param tag log tag
     * @param msg log message
     */
    public static void debug(String tag, String msg) {
        dispatch(Log.DEBUG, tag, msg, null);
    }

    /**
     * INFO
     *
     * @param tag log tag
     * @param msg log message
     */
    public static void info(String tag, String msg) {
        dispatch(Log.INFO, tag, msg, null);
    }

    /**
     * WARN
     */
    public static void warn(String tag, String msg) {
        dispatch(Log.WARN, tag, msg, null);
    }

    /**
     * ERROR
     */
    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    /**
     * ERROR
     */
    public static void error(String tag, String msg, Throwable t) {
        dispatch(Log.ERROR, tag, msg, t);
    }

    /**
     * WARN
     */
    public static void warn(String tag, String msg, Throwable t) {
        dispatch(Log.WARN, tag, msg, t);
    }


    /**
     * Priority is compared with the threshold separately for the file and for the callback.
     * Example: with the threshold at INFO (4), a debug call (3) still reaches Logcat, but 4 > 3
     * skips both the file line and the callback.
     */
    private static void dispatch(final int level, final String tag, final String msg, final Throwable throwable) {
        if (logEnabled) {
            // Captured on the caller's thread, because the queued task runs later on the worker
            // thread and would otherwise record its own time and id.
            final long time = System.currentTimeMillis();
            final long threadId = Thread.currentThread().getId();
            writerExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String tsString = timestampFormat.format(new Date(time));
                    // Printed before the level check, so Logcat output is not filtered by the
                    // threshold.
                    Log.println(level, tag, threadId + "/" + msg + "\n" + Log.getStackTraceString(throwable));
                    if (FileLogger.level.intValue() > level) {
                        return;
                    }

                    if (TextUtils.isEmpty(logDir)) {
                        return;
                    }

                    StringBuilder sb = new StringBuilder();
                    sb.append(tsString).append(": ").append(tag).append(": ").append(msg).append("\n");
                    if (throwable != null) {
                        sb.append(Log.getStackTraceString(throwable)).append("\n");
                    }
                    appendToFile(sb.toString(), getLogFilePath());
                }
            });
        }

        if (callbackEnabled && PlayerHub.getLogCallback() != null) {
            if (FileLogger.level.intValue() > level) {
                return;
            }

            if (PlayerHub.getLogCallback() != null) {
                PlayerHub.getLogCallback().onLog(level, tag, msg);
            }
        }
    }

    public static void disable() {
        // ASSERT is the highest Log priority, so every lower-priority call stops reaching the file
        // and the callback; Logcat still prints because logEnabled is unchanged.
        level.set(Log.ASSERT);
    }

    /**
     * Opens the file in append mode for each entry, then flushes and closes it, so nothing stays
     * open between writes. Returns false for empty content or path, or when writing throws;
     * dispatch ignores the result.
     */
    private static boolean appendToFile(String content, String path) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        StorageManager.getInstance().checkStorage();
        boolean result = true;
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(path, true));
            writer.write(content);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Creates the directory if it is missing, then joins directory and file name with exactly one
     * separator. For example, 'logs' and 'logs/' both give 'logs/<name>.log'.
     */
    public static String getLogFilePath() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return logDir + ((logDir.endsWith("/")) ? "" : "/") + logFileName;
    }
}
