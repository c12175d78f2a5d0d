package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public class DisplayUtils {

    /** The screen's width over its height. */
    public static float getScreenScale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (float) metrics.widthPixels / metrics.heightPixels;
    }
}
