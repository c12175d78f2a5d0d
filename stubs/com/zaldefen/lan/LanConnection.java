// Stand-in for the LAN search library: the local network is the in-memory registry `devices`,
// where a stand-in camera puts its LanDevice while it is on this network (and removes it when it
// leaves); searchLanDevice finds them, setDeviceWifi hands a camera its Wi-Fi through `wifiListener`.
package com.zaldefen.lan;

import com.zaldefen.lan.contact.DevType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LanConnection {
    /** The cameras on this LAN by device id. */
    public static final Map<String, LanDevice> devices = new ConcurrentHashMap<>();

    /** The camera side of setDeviceWifi: set by the stand-in camera. */
    public interface WifiListener {
        void onDeviceWifi(LanDevice device, String ssid, String password, int mode);
    }

    public static volatile WifiListener wifiListener;

    private final LanDevice device;

    LanConnection(LanDevice device) {
        this.device = device;
    }

    /** The cameras that answer on this network within timeoutMs (the in-memory LAN answers at once). */
    public static List<LanDevice> searchLanDevice(DevType type, int timeoutMs) {
        return new ArrayList<>(devices.values());
    }

    /** Sends the home Wi-Fi to the camera; false when it is no longer on this network. */
    public boolean setDeviceWifi(String ssid, String password, int mode) {
        if (devices.get(device.szDevID) != device) {
            return false;
        }
        device.wifiSsid = ssid;
        device.wifiPassword = password;
        WifiListener listener = wifiListener;
        if (listener != null) {
            listener.onDeviceWifi(device, ssid, password, mode);
        }
        return true;
    }
}
