package com.zaldefen.ulifeplus.constant;

/**
 * Extras passed between screens.
 */
public class IntentKeys {
    /** Set when the login screen opens after the password was changed. */
    public static final String KEY_PASSWORD_CHANGED = "KEY_PASSWORD_CHANGED";
}
