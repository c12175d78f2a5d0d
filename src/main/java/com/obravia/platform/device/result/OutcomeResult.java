package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * A reply that carries only the device's own outcome of a command.
 */
public class OutcomeResult extends DevResult {
    private int resultCode;

    public OutcomeResult(int channel, DevCmd cmd, int eventType, int responseCode, String json) {
        super(channel, cmd, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        resultCode = p.result;
    }

    /** The device's own outcome; 0 is success. */
    public int getResultCode() {
        return resultCode;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int result;
    }
}
