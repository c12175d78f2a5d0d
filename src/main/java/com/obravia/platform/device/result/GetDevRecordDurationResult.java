/*
 * Reads record_duration from the reply's DeviceParam into duration, which getDuration returns. A
 * reply without a DeviceParam object leaves it at 0, so 0 alone does not tell a zero-second
 * setting from a missing one.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevRecordDurationResult extends DevResult {
    private int duration;
    public GetDevRecordDurationResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevRecordDuration, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        duration = p.record_duration;
    }

    /** Seconds a motion recording lasts. */
    public int getDuration() {
        return duration;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int record_duration;
    }
}
