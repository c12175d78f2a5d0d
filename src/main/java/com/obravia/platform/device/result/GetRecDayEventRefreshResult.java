/*
 * Carries the getRecDayEventRefresh reply without overriding parserJson, so only the base header
 * values and raw JSON are kept.
 */
package com.obravia.platform.device.result;

public class GetRecDayEventRefreshResult extends DevResult {
    public int handleCode;
    public int size;
    public GetRecDayEventRefreshResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getRecDayEventRefresh, eventType, responseCode, json);
    }

}
