/*
 * Stand-in for the maker's platform API (cannot be had): a recording that a device with cloud
 * service uploaded.
 */
package sdk.platform.cloud.api.entity;

import app.device.connection.stream.StreamFrame;

import java.util.ArrayList;
import java.util.List;

public class CloudRecord {
    public String devId;
    public int channel;
    /** Seconds since the epoch. */
    public int startTime;
    public int endTime;
    /** The alarm type that made it, 0 for a plain recording. */
    public int type;
    /** What the device sent from startTime to endTime, as its stream's frames. */
    public List<StreamFrame> frames = new ArrayList<>();
}
