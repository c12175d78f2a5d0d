/*
 * Holds the chosen hour and minute, builds the wheel labels, and formats the picked time as the
 * activity's result.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.content.Intent;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TimePickerPresenter extends BasePresenter<TimePickerView> implements TimePickerContract {
    /**
     * Values set from wheel positions fall in 0–23 for the hour and 0–59 for the minute. parseTime
     * stores whatever integers the string holds, without a range check.
     */
    private int hour = 0;
    private int minute = 0;

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void parseTime(String time) {
        try {
            // On a malformed string the exception is only printed. For "7", hour becomes 7, then
            // pieces[1] throws and minute keeps its prior value; a null time throws at once and
            // changes nothing.
            String[] pieces = time.split(":");
            hour = Integer.parseInt(pieces[0]);
            minute = Integer.parseInt(pieces[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void populateWheels() {
        List<String> hours = new ArrayList<>();
        List<String> mins = new ArrayList<>();

        for (int i = 0; i < 24; i++) hours.add(i + " H");
        for (int i = 0; i < 60; i++) mins.add(i + " Min");

        view.showWheels(hours, mins, hour, minute);
    }

    public void returnResult() {
        Intent intent = new Intent();
        // The fields are zero-padded, so hour 7 and minute 5 become "07:05". The result code
        // passed is 102.
        intent.putExtra("time", String.format("%02d:%02d", hour, minute));
        activity.setResult(102, intent);
    }

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {

    }
}
