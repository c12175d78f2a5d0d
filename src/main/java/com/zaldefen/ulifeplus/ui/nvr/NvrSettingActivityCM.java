package com.zaldefen.ulifeplus.ui.nvr;

/**
 * The variant of the NVR settings screen that the app starts.
 */
public class NvrSettingActivityCM extends NvrSettingActivity {
}
