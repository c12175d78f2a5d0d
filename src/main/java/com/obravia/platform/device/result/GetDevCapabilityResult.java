package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * A device's capabilities: deviceCap holds one bit per feature (see DevCapabilityParser).
 */
public class GetDevCapabilityResult extends DevResult {
    public long deviceCap;
    /** 2 when the device talks full duplex, 1 half duplex, 0 not at all. */
    public int talkType;
    public int httpsSupport;
    public int stationBells;

    public GetDevCapabilityResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevCapability, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        deviceCap = p.device_cap;
        talkType = p.talk_type;
        httpsSupport = p.https_support;
        stationBells = p.station_bells;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        long device_cap;
        int talk_type;
        int https_support;
        int station_bells;
    }
}
