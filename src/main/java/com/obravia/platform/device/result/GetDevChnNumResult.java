/*
 * Reads the channel count from a device reply's DeviceParam chn_num field and keeps it for
 * getDevChnNum. DevResponse.param returns null when the reply has no Body or DeviceParam object,
 * and in that case the count stays at 0.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevChnNumResult extends DevResult {
    private int devChnNum;
    public GetDevChnNumResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevChnNum, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        devChnNum = p.chn_num;
    }

    public int getDevChnNum() {
        return devChnNum;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int chn_num;
    }
}
