/*
 * Decodes the doorbell ring settings reply, copying the volume and the chime selection out of
 * Body.DeviceParam; the channel is always 0 because the constructor takes none.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

public class GetDoorbellBellsParamResult extends DevResult {
    public int volume; // 门铃音量
    public int bells;  // 门铃按铃铃声

    public GetDoorbellBellsParamResult(int eventType, int responseCode,String json) {
        super(0, DevCmd.getDoorbellBellsParam, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Response response = this.gson.fromJson(json, Response.class);
        if (response == null) {
            return;
        }
        // If either level is missing, volume and bells stay at 0, the same values a device
        // reporting 0 would give.
        if (response.Body == null || response.Body.DeviceParam == null) {
            return;
        }
        // The JSON keys differ from the field names: Volume maps to volume and a_bells maps to
        // bells.
        volume = response.Body.DeviceParam.Volume;
        bells = response.Body.DeviceParam.a_bells;
    }

    public class Response extends BaseResponse{
        public DevBody Body;
        public class DevBody extends DevResponseBody{
            public Param DeviceParam;
        }
        public class Param extends DevResponse.ResponseDeviceParam{
            public int Volume; // 门铃音量
            public int a_bells;  // 门铃按铃铃声
        }
    }
}
