/*
 * Decodes a sub-device status reply and builds a SubDeviceInfo holding its PIR settings. Gson maps
 * the whole DeviceParam block, but parserJson copies only the PIR switch, sensitivity and
 * recording-duration values into a new SubDeviceInfo.
 */
package com.obravia.platform.device.result;

import app.device.connection.data.entity.SubDeviceInfo;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

public class GetSubDeviceInfoResult extends DevResult {
    /**
     * Stays null unless the reply has both Body and DeviceParam, so check for null before use.
     */
    public SubDeviceInfo subDeviceInfo;

    public GetSubDeviceInfoResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getSubDeviceInfo, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        GetSubDeviceInfoResponse response = this.gson.fromJson(json, GetSubDeviceInfoResponse.class);
        if (response == null) {
            return;
        }

        if (response.Body == null || response.Body.DeviceParam == null) {
            return;
        }

        // A fresh object is created per parse, so each result owns its own SubDeviceInfo.
        subDeviceInfo = new SubDeviceInfo();
        subDeviceInfo.doorbellPir = response.Body.DeviceParam.a_doorbell_pir;
        subDeviceInfo.doorbellPirSensitivity = response.Body.DeviceParam.a_doorbell_pir_sensitivity;
        // The JSON key a_doorbell_pir_recreduration feeds doorbellPirRecDuration; the key spelling
        // must match the reply for Gson to fill it.
        subDeviceInfo.doorbellPirRecDuration = response.Body.DeviceParam.a_doorbell_pir_recreduration;

    }

    public class GetSubDeviceInfoResponse extends BaseResponse{
        public DevBody Body;
        public class DevBody extends DevResponseBody{
            public Param DeviceParam;
        }
        /**
         * Field names must equal the reply keys for Gson's default mapping; fields other than the
         * three PIR values are filled but not read by parserJson.
         */
        public class Param extends DevResponse.ResponseDeviceParam{
            public String a_type;
            public int battery_level;
            public int power_external;
            public String a_hardware_version;
            public String a_software_version;
            public int channel;
            public int a_doorbell_bells;
            public int a_doorbell_volume;
            public int a_doorbell_led;
            public int a_doorbell_remove_alarm;
            public int a_doorbell_lowpower;
            public int a_doorbell_pir;
            public int a_doorbell_pir_sensitivity;
            public int a_doorbell_pir_recreduration;
            public int a_doorbell_pir_recblank;
            public int a_doorbell_bandwidth;
        }
    }
}
