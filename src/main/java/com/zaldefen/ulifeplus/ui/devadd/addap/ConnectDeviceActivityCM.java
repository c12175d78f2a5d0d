package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The variant of ConnectDeviceActivity that the app starts.
 */
public class ConnectDeviceActivityCM extends ConnectDeviceActivity {
}
