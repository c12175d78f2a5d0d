/*
 * Holds the Wi-Fi networks that a device lists in its reply's DeviceParam wifi_list.
 */
package com.obravia.platform.device.result;

import app.device.connection.model.wifi.WifiInfo2;

import java.util.ArrayList;
import java.util.List;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevWifiListResult extends DevResult {
    private List<WifiInfo2> devWifiInfoList;
    public GetDevWifiListResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevWifiList, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // A DeviceParam without wifi_list yields an empty list, so callers can iterate over it.
        // The list stays null only when the reply had no DeviceParam object at all.
        devWifiInfoList = p.wifi_list != null ? p.wifi_list : new ArrayList<WifiInfo2>();
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes show in this result.
     */
    public List<WifiInfo2> getDevWifiInfoList() {
        return devWifiInfoList;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        List<WifiInfo2> wifi_list;
    }
}
