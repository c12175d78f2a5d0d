/*
 * Reads the temperature, humidity and WBGT settings from one reply's DeviceParam, each kept as the
 * object Gson builds from its own field. Every getter returns null when the reply had no
 * DeviceParam object. A single getter returns null when only its own field is missing, so callers
 * check each one separately.
 */
package com.obravia.platform.device.result;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetTempHumWbgtResult extends DevResult {
    private TempSetting tempInfo;
    private HumiditySetting humInfo;
    private WbgtSetting wbgtInfo;
    public GetTempHumWbgtResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getTempHumWbgt, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // All three are set together from one parse, so a later reply replaces all three and sets
        // to null any field it lacks.
        tempInfo = p.temperature_setting;
        humInfo = p.humidity_setting;
        wbgtInfo = p.wbgt_setting;
    }

    public TempSetting getTempInfo() {
        return tempInfo;
    }

    public HumiditySetting getHumInfo() {
        return humInfo;
    }

    public WbgtSetting getWbgtInfo() {
        return wbgtInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        TempSetting temperature_setting;
        HumiditySetting humidity_setting;
        WbgtSetting wbgt_setting;
    }
}
