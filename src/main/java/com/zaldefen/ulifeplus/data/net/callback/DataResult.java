package com.zaldefen.ulifeplus.data.net.callback;

/**
 * A change made by the app's local data store (DataModule): the command and the device it
 * concerns.
 */
public class DataResult {

    public enum DataCmd {
        savePushMessage,
        deletePushMessage,
        deleteDevicePushMsg
    }

    private final DataCmd cmd;
    private final String deviceId;

    public DataResult(DataCmd cmd, String deviceId) {
        this.cmd = cmd;
        this.deviceId = deviceId;
    }

    public DataCmd getCmd() {
        return cmd;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
