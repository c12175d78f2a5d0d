/*
 * Collects the dates that have recordings, as FileForMonth.FileDate entries from the reply's
 * DeviceParam file_dates, into a new FileForMonth held in the public fileForMoth.
 */
package com.obravia.platform.device.result;

import app.camera.device.data.entity.FileForMonth;

import java.util.List;

import com.obravia.platform.device.ulife.response.DevResponse;

public class GetFileForMonthResult extends DevResult {
    public FileForMonth fileForMoth;
    public GetFileForMonthResult(int channel, int eventType, int responseCode, String json) {
        super(channel, DevCmd.getFileForMonth, eventType, responseCode, json);
    }

    @Override
    protected void parserJson(String json) {
        Param p = DevResponse.param(gson, json, Param.class);
        if (p == null) {
            return;
        }
        // Created whenever a DeviceParam object is present, so fileForMoth stays null only when
        // the reply has none. When file_dates is missing, nothing is added to the new object's
        // list.
        fileForMoth = new FileForMonth();
        if (p.file_dates != null) {
            fileForMoth.fileDates.addAll(p.file_dates);
        }
    }

    static class Param extends DevResponse.ResponseDeviceParam {
        List<FileForMonth.FileDate> file_dates;
    }
}
