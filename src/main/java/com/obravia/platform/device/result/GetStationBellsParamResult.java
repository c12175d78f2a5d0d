/*
 * Decodes the incoming-call ring settings reply, copying the volume and ringtone from
 * Body.DeviceParam; the channel is always 0 because the constructor takes none.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

public class GetStationBellsParamResult extends DevResult {
    public int volume; // 来电铃声音量
    public int bells;  // 来电铃声

    public GetStationBellsParamResult(int eventType, int responseCode, String json) {
        super(0, DevCmd.getStationBellsParam, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Response response = this.gson.fromJson(json, Response.class);
        if (response == null) {
            return;
        }
        // A missing Body or DeviceParam leaves both volume and bells at 0.
        if (response.Body == null || response.Body.DeviceParam == null) {
            return;
        }
        // The JSON keys Volume and a_station_bells map onto volume and bells.
        volume = response.Body.DeviceParam.Volume;
        bells = response.Body.DeviceParam.a_station_bells;
    }

    public class Response extends BaseResponse{
        public DevBody Body;
        public class DevBody extends DevResponseBody{
            public Param DeviceParam;
        }
        public class Param extends DevResponse.ResponseDeviceParam{
            public int Volume; // 来电铃声音量
            public int a_station_bells;  // 来电铃声
        }
    }
}
