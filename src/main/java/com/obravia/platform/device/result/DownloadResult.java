/*
 * Reads download progress from a download reply's DeviceParam into two ints that the getters
 * expose. ResultFactory builds it for the download command.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class DownloadResult extends DevResult {
    private int downloadStatus;
    private int progress;
    public DownloadResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.download, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // When no DeviceParam is found, both fields keep 0, which is none of the documented
        // statuses.
        downloadStatus = p.download_status;
        progress = p.progress;
    }

    /** 4 while running, 5 failed, 6 done. */
    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getProgress() {
        return progress;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int download_status;
        int progress;
    }
}
