/*
 * Decodes the reply to the getAutoUpgrade command, taking the enable flag from Body.DeviceParam in
 * the JSON.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

public class GetAutoUpgradeResult extends DevResult {
    public int enable;
    public GetAutoUpgradeResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getAutoUpgrade, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        // Gson returns null for a null string, so a missing reply ends parsing here and enable
        // keeps its default of 0.
        Response response = this.gson.fromJson(json, Response.class);
        if (response == null) {
            return;
        }

        if (response.Body == null || response.Body.DeviceParam == null) {
            return;
        }

        this.enable = response.Body.DeviceParam.enable;
    }

    /**
     * Mirrors the reply shape {Body:{DeviceParam:{enable}}} and reuses the shared base response
     * types.
     */
    protected class Response extends BaseResponse{
        public DevBody Body;

        public class DevBody extends DevResponseBody{
            public Param DeviceParam;
        }
        public class Param extends DevResponse.ResponseDeviceParam{
            public int enable; // 自动升级使能
        }

    }
}
