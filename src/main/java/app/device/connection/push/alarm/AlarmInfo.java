package app.device.connection.push.alarm;

import java.io.Serializable;

/**
 * An alarm a device raised, as broadcast to the app.
 */
public class AlarmInfo implements Serializable {
    public String deviceId;
    public int channel;
    public int type;
    public String message;
    /** Seconds since the epoch, as text. */
    public String time;

    @Override
    public String toString() {
        return "AlarmInfo[" + deviceId + ",ch=" + channel + ",type=" + type + ",time=" + time + ",msg=" + message + "]";
    }
}
