/*
 * Reads a device's audio detection switch and sensitivity from a getAudioDetect reply.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetAudioDetectResult extends DevResult {
    private int audioSwitch;
    private int audioLevel;
    public GetAudioDetectResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getAudioDetect, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // These keys match the ones setAudioDetect sends, so values read here can be sent back
        // unchanged. Both fields stay 0 when no DeviceParam is found.
        audioSwitch = p.audio_enable;
        audioLevel = p.audio_sensitivity;
    }

    public int getAudioSwitch() {
        return audioSwitch;
    }

    public int getAudioLevel() {
        return audioLevel;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int audio_enable;
        int audio_sensitivity;
    }
}
