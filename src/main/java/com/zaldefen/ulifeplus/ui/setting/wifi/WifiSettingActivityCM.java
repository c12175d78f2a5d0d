package com.zaldefen.ulifeplus.ui.setting.wifi;

/**
 * Empty subclass; it is the class that WifiSettingActivity starts.
 */
public class WifiSettingActivityCM extends WifiSettingActivity {
}
