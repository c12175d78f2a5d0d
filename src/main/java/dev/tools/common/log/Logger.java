package dev.tools.common.log;

import android.util.Log;

/**
 * The app's log: writes to logcat under the caller's tag.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Second name of log. */
    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    /** Second name of log. */
    public static void debug(String tag, String msg) {
        log(tag, msg);
    }
}
