/*
 * Reply to setUpdate. Its outcome code is parsed by OutcomeResult, with 0 meaning success.
 */
package com.obravia.platform.device.result;

public class SetUpdateResult extends OutcomeResult {
    public SetUpdateResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.setUpdate, eventType, responseCode, json);
    }
}
