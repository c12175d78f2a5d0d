/*
 * Reads the gateway's volume from the reply's DeviceParam gateway_volume into the public field
 * volume. When the reply has no DeviceParam object, volume stays 0.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetGatewayVolumeResult extends DevResult {
    public int volume;
    public GetGatewayVolumeResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getGatewayVolume, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        volume = p.gateway_volume;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int gateway_volume;
    }
}
