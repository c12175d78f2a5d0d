package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Network names as the phone reports them, and the scanned networks the add screens offer.
 */
public class SsidUtil {

    /** The name without the quotes the phone puts around it. */
    public static String formatSsid(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String format(String ssid) {
        return formatSsid(ssid);
    }

    /** Home networks a camera can join: named, 2.4 GHz, each name once, in the given order. */
    public static List<ScanResult> filter(List<ScanResult> results) {
        List<ScanResult> list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (!TextUtils.isEmpty(result.SSID) && !is5Ghz(result.frequency) && names.add(result.SSID)) {
                    list.add(result);
                }
            }
        }
        return list;
    }

    /** Camera hotspots: the open networks among those, since the phone joins them with no password. */
    public static List<ScanResult> filterScanResults(List<ScanResult> results) {
        List<ScanResult> list = new ArrayList<>();
        for (ScanResult result : filter(results)) {
            String caps = result.capabilities == null ? "" : result.capabilities;
            if (!caps.contains("WEP") && !caps.contains("WPA") && !caps.contains("PSK") && !caps.contains("SAE")) {
                list.add(result);
            }
        }
        return list;
    }

    /** True when the phone is on a 5 GHz network, which the cameras cannot join. */
    public static boolean isFiveGhzWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && is5Ghz(info.getFrequency());
    }

    private static boolean is5Ghz(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }
}
