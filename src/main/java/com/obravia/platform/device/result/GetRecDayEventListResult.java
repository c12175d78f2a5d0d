/*
 * Turns a day's recorded-event reply into DayEvent entries, reading the result code and total
 * count, then converting each event record.
 */
package com.obravia.platform.device.result;

import app.device.connection.common.entity.DayEvent;
import app.device.connection.common.log.DevLog;

import java.util.ArrayList;
import java.util.List;

public class GetRecDayEventListResult extends DevResult {
    public int result;
    public int totalNum;
    public List<DayEvent> stInfo;
    public GetRecDayEventListResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getRecDayEventList, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        try{
            // Parsing sits inside a try, so malformed JSON is logged instead of escaping the
            // constructor; values set before a failure are kept, and stInfo may hold only the
            // entries added so far.
            Response response = this.gson.fromJson(json, Response.class);
            if (response == null) {
                return;
            }
            this.result = response.result;
            this.totalNum = response.total_num;
            // Allocated only after a non-null reply, so stInfo is null for a null reply and an
            // empty list when day_event_list is absent.
            this.stInfo = new ArrayList<>();

            for (int i = 0; response.day_event_list != null && i < response.day_event_list.size(); i++) {
                DayEvent dayEvent = new DayEvent();
                // The int is concatenated into text, e.g. 3600 becomes "3600".
                dayEvent.startTime = response.day_event_list.get(i).start_time + "";
                dayEvent.endTime =  response.day_event_list.get(i).end_time + "";
                dayEvent.type = response.day_event_list.get(i).type;
                stInfo.add(dayEvent);
            }

        }catch(Exception ex){
            DevLog.error("GetRecDayEventListResult", ex.getMessage());
            ex.printStackTrace();
        }
    }
    /**
     * Flat shape: result, total_num and day_event_list sit at the top level, not under Body.
     */
    static class Response {
        public int result;
        public int total_num;
        public List<Data> day_event_list;
        public static class Data{
            public int start_time;
            public int end_time;
            public int type;
        }
    }

}
