package com.zaldefen.ulifeplus.util;

/**
 * Second name of PrefUtils, with the keys its callers name.
 */
public class Preferences extends PrefUtils {

    public static class PreferenceKeys {
        /** Followed by the user name: whether the QR-code tip is shown again. */
        public static final String qrTipKey = "qrTipKey";
    }
}
