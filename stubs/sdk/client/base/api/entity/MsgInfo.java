/*
 * Stand-in for the maker's platform API (cannot be had): one alarm message kept by the platform.
 */
package sdk.client.base.api.entity;

public class MsgInfo {
    public String msgId;
    public String devId;
    public int channel;
    public int alarmType;
    /** Seconds since the epoch. */
    public int timestamp;
    /** The alarm's snapshot, may be empty. */
    public String url;
    /** The sub-device that raised it, may be null. */
    public String subId;
}
