package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

/**
 * Empty subclass; it is the class that TimePickerActivity starts.
 */
public class TimePickerActivityCM extends TimePickerActivity {
}
