package com.zaldefen.ulifeplus.ui.message.settings;

/**
 * The message settings the app starts for the V1 picture store.
 */
public class MessageSettingsActivityCM extends MessageSettingsActivity {
}
