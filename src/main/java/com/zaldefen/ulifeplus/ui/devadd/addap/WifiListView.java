package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Shows the home networks the camera can be sent.
 */
interface WifiListView {
    void onWifiListUpdated(List<ScanResult> scanResults);
}
