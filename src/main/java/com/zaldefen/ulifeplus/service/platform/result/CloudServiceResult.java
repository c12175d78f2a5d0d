package com.zaldefen.ulifeplus.service.platform.result;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to getCloudCurrentService.
 */
public class CloudServiceResult extends PlatResult {
    public String deviceId;
    /** The device's current plan, null when it never had one. */
    public CloudSetMenuInfo menuInfo;

    public CloudSetMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public CloudServiceResult(int responseCode) {
        super(PlatCmd.getCloudCurrentService, responseCode);
    }
}
