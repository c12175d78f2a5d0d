/*
 * Stand-in for the maker's platform API (cannot be had): the answer to NotifyDeviceStatus.
 */
package com.obravia.platform.api.result;

public class NotifyDeviceStatusResult extends PlatResult {
    /** The device whose online state changed, and its new state. */
    public String deviceId;
    public boolean online;

    public NotifyDeviceStatusResult(int responseCode) {
        super(PlatCmd.NotifyDeviceStatus, responseCode);
    }
}
