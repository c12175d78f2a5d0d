/*
 * Reply to setDevTemperature. It reads only the device's result code, through OutcomeResult, and 0
 * means success.
 */
package com.obravia.platform.device.result;

public class SetTemperatureResult extends OutcomeResult {
    public SetTemperatureResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.setDevTemperature, eventType, responseCode, json);
    }
}
