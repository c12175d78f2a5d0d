/*
 * Stand-in for the maker's platform API (cannot be had): the answer to checkDeviceRegister.
 */
package com.obravia.platform.api.result;

public class CheckDeviceRegisterResult extends PlatResult {
    public String deviceId;
    /** True once the device has reached the platform. */
    public boolean isOnline;

    public CheckDeviceRegisterResult(int responseCode) {
        super(PlatCmd.checkDeviceRegister, responseCode);
    }
}
