/*
 * Reads the system navigation bar's settings by looking up Android's own resources by name.
 * setFullScreen switches full screen through CommonUtils and sets the navigation bar to the
 * opposite state.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Full-screen video around the navigation bar.
 */
public class NotchUtils {

    public static boolean hasNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the platform has no such resource, so both lookups check id
        // > 0 before reading.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Hides or shows the status and navigation bars. */
    public static void setFullScreen(boolean fullScreen, Activity activity) {
        CommonUtils.setWindowFullScreen(activity, fullScreen);
        CommonUtils.setNavigationBarVisible(activity, !fullScreen);
    }
}
