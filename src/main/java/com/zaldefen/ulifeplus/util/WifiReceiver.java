package com.zaldefen.ulifeplus.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Starts a new Wi-Fi scan whenever the last one has finished, while it is registered.
 */
public class WifiReceiver extends BroadcastReceiver {

    private final WifiManager wifiManager;

    public WifiReceiver(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            wifiManager.startScan();
        }
    }
}
