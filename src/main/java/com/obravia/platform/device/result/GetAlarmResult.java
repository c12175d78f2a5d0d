/*
 * Turns an alarm reply's DeviceParam into an AlarmInfo, copying the channel, type, message and
 * time.
 */
package com.obravia.platform.device.result;

import app.device.connection.push.alarm.AlarmInfo;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetAlarmResult extends DevResult {
    private AlarmInfo devAlarmInfo;
    public GetAlarmResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getAlarm, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // deviceId is not set here and stays null. The time is copied as the text the device sent.
        devAlarmInfo = new AlarmInfo();
        devAlarmInfo.channel = p.channel;
        devAlarmInfo.type = p.type;
        devAlarmInfo.message = p.msg;
        devAlarmInfo.time = p.time;
    }

    /** Null when the reply holds no alarm. */
    public AlarmInfo getDevAlarmInfo() {
        return devAlarmInfo;
    }

    /**
     * Field names follow the reply's keys; msg lands in AlarmInfo.message.
     */
    static class Param extends DevResponse.ResponseDeviceParam {
        int channel;
        int type;
        String msg;
        String time;
    }
}
