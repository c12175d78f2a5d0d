package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * The phone's current Wi-Fi connection: the BSSID, IP and MAC the add flows hand to the camera.
 */
public class WifiStatus {

    private final WifiManager wifiManager;
    private WifiInfo info;

    public WifiStatus(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Reads the connection again; null when the phone is on no Wi-Fi network. */
    public WifiInfo updateConnectionInfo() {
        info = wifiManager.getConnectionInfo();
        return info;
    }

    public String getBssid() {
        return current() == null ? null : info.getBSSID();
    }

    /** The phone's IPv4 address, dotted. */
    public String getIpAddress() {
        if (current() == null) {
            return null;
        }
        int ip = info.getIpAddress();
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    public String getMacAddress() {
        return current() == null ? null : info.getMacAddress();
    }

    private WifiInfo current() {
        return info != null ? info : updateConnectionInfo();
    }
}
