package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class SetTemperatureResult extends DevResult {
    private int resultCode;
    public SetTemperatureResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.setDevTemperature, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        resultCode = p.result;
    }

    /** The device's own outcome; 0 is success. */
    public int getResultCode() {
        return resultCode;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int result;
    }
}
