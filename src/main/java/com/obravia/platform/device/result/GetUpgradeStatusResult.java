/*
 * Reads the device's upgrade state and progress from the reply's DeviceParam into the public
 * fields upgradeStatus and upgradeProgress. Both stay 0 when the reply has no DeviceParam object.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetUpgradeStatusResult extends DevResult {
    public int upgradeStatus;
    public int upgradeProgress;
    public GetUpgradeStatusResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getUpgradeStatus, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        upgradeStatus = p.upgrade_status;
        upgradeProgress = p.upgrade_progress;
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        int upgrade_status;
        int upgrade_progress;
    }
}
