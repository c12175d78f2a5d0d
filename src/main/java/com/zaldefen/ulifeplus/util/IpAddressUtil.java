package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The phone's Wi-Fi: the network it is on, the security of a scanned network, and joining a
 * network by name and password.
 */
public class IpAddressUtil {

    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_WPA = 2;

    private final WifiManager wifiManager;

    public IpAddressUtil(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /** Joins the network; true when the phone accepted it and switched to it. */
    public boolean connect(String ssid, String password, int securityType) {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (securityType == SECURITY_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (securityType == SECURITY_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int netId = wifiManager.addNetwork(config);
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }

    /** Security of the scanned network of that name: SECURITY_NONE, _WEP or _WPA. */
    public static int getSecurityType(Context context, String ssid) {
        List<ScanResult> results = wifi(context).getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID != null && result.SSID.equals(ssid)) {
                    String caps = result.capabilities == null ? "" : result.capabilities;
                    if (caps.contains("WEP")) {
                        return SECURITY_WEP;
                    }
                    return caps.contains("PSK") || caps.contains("WPA") || caps.contains("SAE") ? SECURITY_WPA : SECURITY_NONE;
                }
            }
        }
        return SECURITY_WPA;
    }

    public static int getCipherType(Context context, String ssid) {
        return getSecurityType(context, ssid);
    }

    /** Name of the network the phone is on, without quotes; null when it is on none. */
    public static String getWifiSsid(Context context) {
        WifiInfo info = wifi(context).getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = SsidUtil.formatSsid(info.getSSID());
        return "<unknown ssid>".equals(ssid) || ssid.isEmpty() ? null : ssid;
    }

    public static String getCurrentSsid(Context context) {
        return getWifiSsid(context);
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
