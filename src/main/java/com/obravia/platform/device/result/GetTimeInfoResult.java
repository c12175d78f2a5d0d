/*
 * Reads the device clock from the reply's DeviceParam into a new DevTimeInfo, with time_zone going
 * into timeZone and utc_time into utcTime. getDevTimeInfo returns null until a reply with a
 * DeviceParam object has been parsed.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetTimeInfoResult extends DevResult {
    private DevTimeInfo devTimeInfo;
    public GetTimeInfoResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getTimeInfo, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        devTimeInfo = new DevTimeInfo();
        devTimeInfo.timeZone = p.time_zone;
        devTimeInfo.utcTime = p.utc_time;
    }

    public DevTimeInfo getDevTimeInfo() {
        return devTimeInfo;
    }

    /** The device clock: seconds since the epoch and whole-hour zone (-12..11). */
    public static class DevTimeInfo {
        public int timeZone;
        public long utcTime;

        @Override
        public String toString() {
            // For example, a zone of 9 and a time of 3600 print as DevTimeInfo[timeZone=9,
            // utcTime=3600].
            return "DevTimeInfo[timeZone=" + timeZone + ", utcTime=" + utcTime + "]";
        }
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int time_zone;
        long utc_time;
    }
}
