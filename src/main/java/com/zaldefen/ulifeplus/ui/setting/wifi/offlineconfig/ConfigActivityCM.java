package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

/**
 * Empty subclass; it is the class that ConfigActivity starts.
 */
public class ConfigActivityCM extends ConfigActivity {
}
