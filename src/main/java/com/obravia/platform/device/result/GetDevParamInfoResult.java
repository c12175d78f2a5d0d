/*
 * Copies a device's switch settings from the reply's DeviceParam into a new DevParamInfo: the
 * camera, microphone, LED and recording switches, PIR detection, video mode and the doorbell
 * settings. getDevParamInfo returns null until a reply with a DeviceParam object has been parsed.
 */
package com.obravia.platform.device.result;

import app.device.connection.sdk.entity.DevParamInfo;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDevParamInfoResult extends DevResult {
    private DevParamInfo devParamInfo;
    public GetDevParamInfoResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getDevParamInfo, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        devParamInfo = new DevParamInfo();
        devParamInfo.camSwitch = p.device_switch;
        devParamInfo.micSwitch = p.device_mic_switch;
        devParamInfo.ledSwitch = p.device_led_switch;
        devParamInfo.recordSwitch = p.device_record_switch;
        // pirDetect and doorbellLed come from the a_doorbell_ fields, not from the device_ ones.
        devParamInfo.pirDetect = p.a_doorbell_pir;
        devParamInfo.videoMode = p.video_mode;
        devParamInfo.doorbellLed = p.a_doorbell_led;
        // doorbellRing and doorbellRemind both copy the single doorbell_ring_remind value, so the
        // two hold the same number after every parse.
        devParamInfo.doorbellRing = p.doorbell_ring_remind;
        devParamInfo.doorbellRemind = p.doorbell_ring_remind;
    }

    public DevParamInfo getDevParamInfo() {
        return devParamInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int device_switch;
        int device_mic_switch;
        int device_led_switch;
        int device_record_switch;
        int a_doorbell_pir;
        int video_mode;
        int a_doorbell_led;
        int doorbell_ring_remind;
    }
}
