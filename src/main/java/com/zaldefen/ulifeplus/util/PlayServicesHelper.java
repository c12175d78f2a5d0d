package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Asks once to set up Google's services, which push notifications need. This build has none to
 * set up, so no prompt is needed.
 */
public class PlayServicesHelper {

    private static final String KEY_PROMPTED = "PLAY_SERVICES_PROMPTED";

    public static boolean hasPrompted() {
        return PrefUtils.getBoolean(KEY_PROMPTED, false);
    }

    public static boolean needsPrompt(Context context) {
        return CommonUtils.isGoogleServiceEnabled() && !hasPrompted();
    }

    public static void prompt(Activity activity) {
        PrefUtils.putBoolean(KEY_PROMPTED, true);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
