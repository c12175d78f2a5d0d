/*
 * Reply to resetDevTime. The device's outcome code comes from OutcomeResult, where 0 is success.
 */
package com.obravia.platform.device.result;

public class ResetDevTimeResult extends OutcomeResult {
    public ResetDevTimeResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.resetDevTime, eventType, responseCode, json);
    }
}
