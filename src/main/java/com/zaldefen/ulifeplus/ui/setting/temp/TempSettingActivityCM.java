package com.zaldefen.ulifeplus.ui.setting.temp;

/**
 * Empty subclass; it is the class that TempSettingActivity starts.
 */
public class TempSettingActivityCM extends TempSettingActivity {
}
