/*
 * Turns a device reply's DeviceParam into a DevInfo: parserJson reads the reply through
 * DevResponse.param, then copies the name, type, version, Wi-Fi and SD card fields across.
 * getDevInfo returns null until a reply with a DeviceParam object has been parsed.
 */
package com.obravia.platform.device.result;

import app.core.device.connection.model.DevInfo;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevInfoResult extends DevResult {
    private DevInfo devInfo;
    public GetDevInfoResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevInfo, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // A fresh DevInfo is made for each parse, so a later reply replaces the earlier object
        // instead of merging into it.
        devInfo = new DevInfo();
        devInfo.name = p.device_name;
        devInfo.deviceType = p.device_type;
        devInfo.devType = p.dev_type;
        // version and currentVersion both take software_version, and the hardware version goes to
        // xtVersion.
        devInfo.version = p.software_version;
        devInfo.currentVersion = p.software_version;
        devInfo.legacyVersion = p.legacy_version;
        devInfo.xtVersion = p.hardware_version;
        devInfo.wifiName = p.wifi_ssid;
        devInfo.frequency = p.frequency;
        devInfo.sdStatus = p.sd_status;
        devInfo.sdTotalSize = p.sd_total_size;
        devInfo.sdFreeSize = p.sd_free_size;
    }

    public DevInfo getDevInfo() {
        return devInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        String device_name;
        String device_type;
        String dev_type;
        String software_version;
        String legacy_version;
        String hardware_version;
        String wifi_ssid;
        int frequency;
        int sd_status;
        long sd_total_size;
        long sd_free_size;
    }
}
