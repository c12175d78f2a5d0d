package com.obravia.platform.device.result;

/**
 * Reply to starting or stopping recording on the SD card.
 */
public class SetLocalStoreCfgResult extends DevResult {
    /** The recording flag the request carried. */
    public int recFlag;
    public long utcTime;

    public SetLocalStoreCfgResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.setLocalStoreCfg, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response == null) {
            return;
        }
        recFlag = response.c_type;
        utcTime = response.utctime;
    }

    public static class Response {
        public int c_type;
        public long utctime;
    }
}
