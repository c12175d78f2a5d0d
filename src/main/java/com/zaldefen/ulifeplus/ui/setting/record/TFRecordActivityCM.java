package com.zaldefen.ulifeplus.ui.setting.record;

/**
 * Empty subclass; it is the class that TFRecordActivity starts.
 */
public class TFRecordActivityCM extends TFRecordActivity {
}
