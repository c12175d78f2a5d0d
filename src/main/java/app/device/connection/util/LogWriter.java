package app.device.connection.util;

import android.util.Log;

/**
 * Keeps the device layer's log lines at or above its level (android.util.Log priorities).
 */
public class LogWriter {
    private final int level;

    public LogWriter(int level) {
        this.level = level;
    }

    public void write(int priority, String tag, String msg) {
        if (priority >= level) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
