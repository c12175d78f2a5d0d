/*
 * Stand-in for the maker's platform API (cannot be had): a recording that a device with cloud
 * service uploaded.
 */
package sdk.platform.cloud.api.entity;

public class CloudRecord {
    public String devId;
    public int channel;
    /** Seconds since the epoch. */
    public int startTime;
    public int endTime;
    /** The alarm type that made it, 0 for a plain recording. */
    public int type;
}
