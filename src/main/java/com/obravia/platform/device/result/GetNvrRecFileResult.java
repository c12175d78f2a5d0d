/*
 * Converts the reply's DeviceParam rec_files list into DayEvent entries, one per file in the
 * reply's order, and holds them in stInfo.
 */
package com.obravia.platform.device.result;

import app.device.connection.common.entity.DayEvent;

import com.obravia.platform.device.ulife.response.DevResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Recordings of an NVR channel in a time range; times are seconds since the epoch, as text.
 */
public class GetNvrRecFileResult extends DevResult {
    public List<DayEvent> stInfo;

    public GetNvrRecFileResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getNvrRecFile, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // A new list is made on each parse. It is empty when rec_files is missing, and stInfo
        // stays null only when the reply has no DeviceParam object.
        stInfo = new ArrayList<>();
        for (int i = 0; p.rec_files != null && i < p.rec_files.size(); i++) {
            DayEvent event = new DayEvent();
            // String concatenation turns the number into its decimal text, so a start_time of 3600
            // becomes "3600".
            event.startTime = p.rec_files.get(i).start_time + "";
            event.endTime = p.rec_files.get(i).end_time + "";
            event.type = p.rec_files.get(i).type;
            stInfo.add(event);
        }
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        List<File> rec_files;

        static class File {
            long start_time;
            long end_time;
            int type;
        }
    }
}
