/*
 * Asks ConnectivityManager for the active network and returns its type, or -1 when there is none.
 * getNetworkState and getNetType return that same result, and isNetworkAvailable turns it into a
 * yes or no.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network: ConnectivityManager.TYPE_MOBILE (0), TYPE_WIFI (1), or -1 when none.
 */
public class DeviceUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as none, so it gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getNetworkState(Context context) {
        return getNetworkType(context);
    }

    public static int getNetType(Context context) {
        return getNetworkType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != -1;
    }
}
