/*
 * Stand-in for the maker's platform API (cannot be had): the answer to unbindSmartDevice.
 */
package com.obravia.platform.api.result;

public class UnbindSmartDeviceResult extends PlatResult {
    public String deviceId;

    public String getUnbindDeviceId() {
        return deviceId;
    }

    public UnbindSmartDeviceResult(int responseCode) {
        super(PlatCmd.unbindSmartDevice, responseCode);
    }
}
