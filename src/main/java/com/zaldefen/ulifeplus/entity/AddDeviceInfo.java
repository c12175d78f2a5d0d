package com.zaldefen.ulifeplus.entity;

import com.zaldefen.lan.LanDevice;

/**
 * What the add-device screens gather about the camera being added, shared from one step to the
 * next: the camera read from its QR code, the chosen add type, the home Wi-Fi and the phone's
 * network, and the camera once it is found on the LAN.
 */
public class AddDeviceInfo {

    /** True while the AP flow has the phone on the camera's hotspot; the device list resets it. */
    public static boolean isAddByAp;

    private static AddDeviceInfo info = new AddDeviceInfo();

    public String devUid;
    public String devName;
    public int devType;
    /** 1 smart Wi-Fi, 2 QR code, 3 LAN, 4 share, 5 offline Wi-Fi setting, 6 voice, 7 AP. */
    public int addType;

    public boolean isSupportWIFI;
    public boolean isSupportQR;
    public boolean isSupportLAN;
    public boolean isSupportAP;
    public boolean isSupportVOICE;
    public boolean isSupportHardUnbind;
    public boolean isShareAdd;
    /** The account that a sharing code names as the one who shares the camera. */
    public String shareAccount;
    /** The platform reported the camera as bindable (bind status 0). */
    public boolean isUnbind;

    public String ssid;
    public String wifiPsw;
    public String bssid;
    public String localIp;
    public String phoneMac;
    public int voiceHZ;

    public LanDevice mLanDevice;

    public static AddDeviceInfo getInfo() {
        return info;
    }

    /** Starts a new add flow from empty values. */
    public static void release() {
        info = new AddDeviceInfo();
    }
}
