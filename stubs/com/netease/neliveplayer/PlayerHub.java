package com.netease.neliveplayer;

/**
 * Stand-in for the NetEase live player SDK (com.netease.nimlib:neliveplayer, not served here):
 * PlayerHub, where the player's log lines are handed to the app (FileLogger reads it).
 */
public class PlayerHub {

    /** Receives the player's log lines. */
    public interface LogCallback {
        void onLog(int level, String tag, String msg);
    }

    private static volatile LogCallback logCallback;

    public static void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /** The app's log callback, or null when none is set. */
    public static LogCallback getLogCallback() {
        return logCallback;
    }
}
