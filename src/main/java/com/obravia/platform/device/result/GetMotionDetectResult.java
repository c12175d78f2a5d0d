/*
 * Builds a MotionDetectInfo from the reply's DeviceParam: the enable flag, the sensitivity and one
 * boolean per detection region. getDetectInfo returns null until a reply with a DeviceParam object
 * has been parsed.
 */
package com.obravia.platform.device.result;

import app.device.connection.core.entity.MotionDetectInfo;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetMotionDetectResult extends DevResult {
    private MotionDetectInfo detectInfo;
    public GetMotionDetectResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getMotionDetect, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        detectInfo = new MotionDetectInfo();
        detectInfo.enabled = p.motion_enable;
        detectInfo.sensitivity = p.motion_sensitivity;
        // Without motion_regions, the regions default to 16 entries, all false, so callers that
        // index the array still find one. An array sent by the device keeps whatever length it
        // had.
        detectInfo.regions = p.motion_regions != null ? p.motion_regions : new boolean[16];
    }

    public MotionDetectInfo getDetectInfo() {
        return detectInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int motion_enable;
        int motion_sensitivity;
        boolean[] motion_regions;
    }
}
