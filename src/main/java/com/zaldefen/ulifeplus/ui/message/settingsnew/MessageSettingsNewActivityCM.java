package com.zaldefen.ulifeplus.ui.message.settingsnew;

import com.zaldefen.ulifeplus.ui.message.settings.MessageSettingsActivity;

/**
 * The message settings the app starts for the V2 and V3 picture stores: the same per-device push
 * switches.
 */
public class MessageSettingsNewActivityCM extends MessageSettingsActivity {
}
