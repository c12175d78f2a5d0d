package sdk.platform.core.device.info;

/**
 * Sizes of a device's SD card, in bytes.
 */
public class DevSdInfo {
    public int status;
    public long totalSize;
    public long freeSize;
}
