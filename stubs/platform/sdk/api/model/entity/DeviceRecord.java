/*
 * Stand-in for the maker's platform API (cannot be had): one device of the account, as
 * getDeviceList answers it.
 */
package platform.sdk.api.model.entity;

public class DeviceRecord {
    public String deviceId;
    public String deviceName;
    /** The type the device was bound with (AddDeviceInfo.devType; 2 = NVR). */
    public int deviceType;
    /** True for the account that owns it, false for a device shared with the account. */
    public boolean own;
    /** Whether the device is connected to the platform. */
    public boolean online;
    /** Only the owner may buy cloud service for it. */
    public boolean cloudSupport;
}
