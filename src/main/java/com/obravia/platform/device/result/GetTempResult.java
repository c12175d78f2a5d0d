/*
 * Keeps the TempSetting that Gson builds from the reply's DeviceParam temperature_setting, for
 * getTempInfo. It is null when the reply has no DeviceParam object or no temperature_setting
 * field. GetTempHumWbgtResult reads the same field alongside two others.
 */
package com.obravia.platform.device.result;

import app.device.connection.data.entity.TempSetting;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetTempResult extends DevResult {
    private TempSetting tempInfo;
    public GetTempResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevTemperature, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        tempInfo = p.temperature_setting;
    }

    public TempSetting getTempInfo() {
        return tempInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        TempSetting temperature_setting;
    }
}
