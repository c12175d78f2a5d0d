package com.zaldefen.ulifeplus.ui.setting.night;

/**
 * Empty subclass; it is the class that SettingNightActivity starts.
 */
public class SettingNightActivityCM extends SettingNightActivity {
}
