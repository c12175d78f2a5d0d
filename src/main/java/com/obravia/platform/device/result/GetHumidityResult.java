/*
 * Keeps the HumiditySetting that Gson builds from the reply's humidity_setting object, unchanged,
 * for getHumInfo. It is null when the reply lacks a DeviceParam object or when the DeviceParam has
 * no humidity_setting.
 */
package com.obravia.platform.device.result;

import app.device.connection.data.entity.HumiditySetting;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetHumidityResult extends DevResult {
    private HumiditySetting humInfo;
    public GetHumidityResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getHumidity, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        humInfo = p.humidity_setting;
    }

    public HumiditySetting getHumInfo() {
        return humInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        HumiditySetting humidity_setting;
    }
}
