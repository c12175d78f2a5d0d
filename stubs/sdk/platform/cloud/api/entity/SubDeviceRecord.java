/*
 * Stand-in for the maker's platform API (cannot be had): a sub-device of a device with cloud
 * service.
 */
package sdk.platform.cloud.api.entity;

public class SubDeviceRecord {
    public String devId;
    public String subId;
    public String subDevName;
    public int chnNum;
    /** 1 online, 0 offline. */
    public int online;
}
