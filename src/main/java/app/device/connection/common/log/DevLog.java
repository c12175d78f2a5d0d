package app.device.connection.common.log;

import android.util.Log;

/**
 * Log of the device layer. When enabled, DeviceConnection.init also opens a LogWriter.
 */
public class DevLog {
    public static boolean enabled = false;

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
