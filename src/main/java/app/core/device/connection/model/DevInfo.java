package app.core.device.connection.model;

/**
 * What a device tells about itself (getDevInfo).
 */
public class DevInfo {
    public String name;
    public String version;
    /** Model name shown in the device list. */
    public String deviceType;
    /** Model code used to look up firmware. */
    public String devType;
    public String currentVersion;
    public String legacyVersion;
    public String xtVersion;
    public String wifiName;
    /** 50 or 60 (Hz). */
    public int frequency;
    public int sdStatus;
    public long sdTotalSize;
    public long sdFreeSize;
}
