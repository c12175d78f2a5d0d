package com.zaldefen.ulifeplus.ui.setting.time;

/**
 * Empty subclass; it is the class that TimeSettingActivity starts.
 */
public class TimeSettingActivityCM extends TimeSettingActivity {
}
