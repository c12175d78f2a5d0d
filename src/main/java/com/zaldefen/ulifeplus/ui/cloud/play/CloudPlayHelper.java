/*
 * Shows the camera's SD-card recordings for an event's day on the inherited timeline and plays the
 * chosen one from the camera. handleIntent takes the event time in seconds. loadRecords then asks
 * the device connection for that day's event list. onDevResult turns the answer into CloudRecord
 * entries for showRecords. openStream starts playback from the camera, and the first frame of each
 * stream hides the progress bar. onDestroy removes both listeners registered on the connection.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import app.core.device.sdk.listener.ConnectListener;
import app.device.connection.common.entity.DayEvent;
import app.device.connection.stream.StreamFrame;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetRecDayEventListResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

import sdk.platform.cloud.api.entity.CloudRecord;

/**
 * The playback screen over the camera's SD card instead of the cloud: the timeline holds the day's
 * recordings of the event's day, and the event's recording plays from the camera.
 */
public class CloudPlayHelper extends CloudPlayActivity implements ConnectListener {

    /**
     * Looked up in loadRecords and null until then, which is why onDestroy checks it before
     * unregistering.
     */
    private Device device;
    /**
     * Written from the stream-frame callback and reset in openStream; volatile so each thread sees
     * the other's write.
     */
    private volatile boolean streaming;

    /**
     * Plays the recordings around an alarm: mode 1 from the camera's SD card, mode 0 from the cloud.
     * Times are seconds since the epoch.
     */
    public static void playRecord(Activity activity, String deviceId, int channel, long start, long end, int mode) {
        // The camera path takes milliseconds, so start 90 becomes 90000. The cloud path passes the
        // seconds unchanged.
        if (mode == 1) {
            TFPlayActivityCM.launch(activity, deviceId, channel, start * 1000L, 0);
        } else {
            CloudPlayActivity.start(activity, deviceId, channel, 2, 0, false, false, start);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Set after super so it overrides whatever the parent read from the intent. A missing
        // start-time extra gives playTime 0, which loadRecords treats as today.
        backplayMode = 1;
        playTime = intent.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", 0L) / 1000L;
    }

    @Override
    protected void loadRecords() {
        // Without a device or connection there is nothing to list, so the screen closes.
        device = DeviceManager.getInstance().getDevice(deviceId);
        if (device == null || device.getConnection() == null) {
            finish();
            return;
        }
        // Registers before the request below, so the answer reaches onDevResult.
        device.getConnection().addConnectListener(this);
        showLoading();
        // playTime is in seconds and DateFormat wants milliseconds; 0 falls back to the current
        // time.
        long day = playTime > 0 ? playTime * 1000L : System.currentTimeMillis();
        device.getConnection().getRecDayEventList(channel, DateFormat.format("yyyyMMdd", day).toString(), 0);
    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        // The connection reports other commands to this listener too; only the day-event answer is
        // handled here.
        if (result.getDevCmd() != DevResult.DevCmd.getRecDayEventList) {
            return;
        }
        // A non-zero code shows its message and closes the screen instead of showing an empty
        // timeline.
        if (result.getResponseCode() != 0) {
            dismissLoading();
            showToast(ErrorMessages.getErrorMessage(result.getResponseCode()));
            finish();
            return;
        }
        List<CloudRecord> list = new ArrayList<>();
        List<DayEvent> events = ((GetRecDayEventListResult) result).stInfo;
        // A null event list still reaches showRecords, as an empty list.
        if (events != null) {
            for (DayEvent event : events) {
                CloudRecord record = new CloudRecord();
                record.devId = deviceId;
                record.channel = channel;
                // The event times arrive as strings; a non-numeric one makes parseInt throw.
                record.startTime = Integer.parseInt(event.startTime);
                record.endTime = Integer.parseInt(event.endTime);
                record.type = event.type;
                list.add(record);
            }
        }
        showRecords(list);
    }

    /** Asks the camera for the recording's stream, from its start. */
    @Override
    protected void openStream(CloudRecord record) {
        // Cleared so the first frame of the new stream hides the progress bar again.
        streaming = false;
        mVvProgressBar.setVisibility(View.VISIBLE);
        device.getConnection().startRecPlay(String.valueOf(record.startTime), this);
    }

    @Override
    public void onStreamFrame(String devId, StreamFrame frame) {
        super.onStreamFrame(devId, frame);
        // Only the first frame after openStream posts the hide, not every frame.
        if (!streaming) {
            streaming = true;
            // The frame arrives off the UI thread, so the view change is posted to the handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mVvProgressBar != null) {
                        mVvProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (device != null && device.getConnection() != null) {
            // Undoes the stream registration made by startRecPlay and the connect registration
            // made in loadRecords.
            device.getConnection().removeStreamListener(this);
            device.getConnection().removeConnectListener(this);
        }
        super.onDestroy();
    }
}
