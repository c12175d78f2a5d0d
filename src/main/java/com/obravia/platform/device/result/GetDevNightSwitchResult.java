/*
 * Reads the night vision state from the reply's DeviceParam, with night_auto going into auto and
 * night_switch into dayNight. Both stay 0 when the reply has no DeviceParam object, which looks
 * the same as a reply that reports 0.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevNightSwitchResult extends DevResult {
    private int auto;
    private int dayNight;
    public GetDevNightSwitchResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevNightSwitch, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        auto = p.night_auto;
        dayNight = p.night_switch;
    }

    /**
     * The device's night_auto value, passed through unchanged.
     */
    public int getAuto() {
        return auto;
    }

    /** 1 when night vision is on. */
    public int getDayNight() {
        return dayNight;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int night_auto;
        int night_switch;
    }
}
