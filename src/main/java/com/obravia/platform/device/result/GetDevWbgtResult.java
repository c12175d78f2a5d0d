/*
 * Keeps the WbgtSetting that Gson builds from the reply's wbgt_setting object, unchanged, for
 * getWbgtInfo. It is null when the reply has no DeviceParam object or when the DeviceParam has no
 * wbgt_setting.
 */
package com.obravia.platform.device.result;

import app.device.connection.data.entity.WbgtSetting;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevWbgtResult extends DevResult {
    private WbgtSetting wbgtInfo;
    public GetDevWbgtResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevWbgt, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        wbgtInfo = p.wbgt_setting;
    }

    public WbgtSetting getWbgtInfo() {
        return wbgtInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        WbgtSetting wbgt_setting;
    }
}
