package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import com.zaldefen.ulifeplus.ui.devadd.addap.BindDeviceActivity;

/**
 * The camera has been given the home Wi-Fi: waits until it registers with the platform, then
 * binds it.
 */
public class AddWifiActivityCM extends BindDeviceActivity {
}
