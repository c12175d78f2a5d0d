/*
 * Decodes a keep-alive reply, reading p2p_state only when the response code is 0; for any other
 * code p2pState stays 0.
 */
package com.obravia.platform.device.result;

public class KeepAliveResult extends DevResult {
    public int p2pState;

    public KeepAliveResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.keepAlive, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        if (responseCode == 0) {
            p2pState = this.gson.fromJson(json, Response.class).p2p_state;
        }
    }


    /**
     * Maps only the top-level p2p_state key; other keys in the reply are ignored.
     */
    class Response {
        public int p2p_state;
    }
}
