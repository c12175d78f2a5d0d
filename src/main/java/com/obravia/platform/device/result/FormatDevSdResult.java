/*
 * Reads SD card status and sizes from a reply into a DevSdInfo. ResultFactory uses it for both
 * format and SD info replies, and its command is always formatDevSdCard.
 */
package com.obravia.platform.device.result;

import sdk.platform.core.device.info.DevSdInfo;

import com.obravia.platform.device.ulife.response.DevResponse;

public class FormatDevSdResult extends DevResult {
    private DevSdInfo devSdInfo;
    public FormatDevSdResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.formatDevSdCard, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // Made only when DeviceParam is present, so getDevSdInfo returns null otherwise. The sizes
        // are copied as longs.
        devSdInfo = new DevSdInfo();
        devSdInfo.status = p.sd_status;
        devSdInfo.totalSize = p.sd_total_size;
        devSdInfo.freeSize = p.sd_free_size;
    }

    public DevSdInfo getDevSdInfo() {
        return devSdInfo;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int sd_status;
        long sd_total_size;
        long sd_free_size;
    }
}
