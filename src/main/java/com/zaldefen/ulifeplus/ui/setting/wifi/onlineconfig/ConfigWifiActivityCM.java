package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

/**
 * Empty subclass; it is the class that ConfigWifiActivity starts.
 */
public class ConfigWifiActivityCM extends ConfigWifiActivity {
}
