package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.device.connection.listener.StreamListener;
import app.device.connection.stream.StreamFrame;
import lib.media.player.FrameDecoder;

/**
 * Works out the clip to save from a played recording: it starts at the recording's start and lasts
 * the minutes and seconds picked on the wheels, at most to the recording's end. Saved under the
 * typed name among the device's recordings on the phone: the recording's frames, one video frame a
 * second, from the camera's SD card (mode 1) or the cloud, written as the live view records.
 */
public class SaveVideoPresenter extends BasePresenter<SaveVideoView> implements StreamListener {

    private int backplayMode;
    private long startMillis;
    /** The longest clip, in seconds: the rest of the recording. */
    private int maxSeconds;
    private int minute;
    private int second;
    private final FrameDecoder clip = new FrameDecoder();
    private File file;
    /** The clip's length in seconds, and the video frames written so far. */
    private int length;
    private int frames;
    /** Whether the clip's length may be picked; not for a recording under two seconds. */
    boolean continueTimeEnabled;

    public void handleIntent(Intent intent) {
        backplayMode = intent.getIntExtra("EXTRA_SAVE_VIDEO_BACKPLAY_MODE", 2);
        startMillis = intent.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", 0L);
        long endMillis = intent.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_END_TIME", startMillis);
        maxSeconds = (int) Math.max(0, (endMillis - startMillis) / 1000L);
        minute = maxSeconds / 60;
        second = maxSeconds % 60;
        continueTimeEnabled = maxSeconds > 1;
    }

    public String getDefaultName() {
        return DateFormat.format("yyyyMMdd_HHmmss", startMillis).toString();
    }

    public String getStartTime() {
        return DateFormat.format("yyyy/MM/dd HH:mm:ss", startMillis).toString();
    }

    public void loadData() {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i <= maxSeconds / 60; i++) {
            minutes.add(String.valueOf(i));
        }
        view.setWheelData(minutes, seconds(minute), minute, second);
        view.showContinueTime(continueTime());
    }

    /** The seconds the wheel offers for the minute: up to the recording's end in its last minute. */
    private List<String> seconds(int forMinute) {
        int last = forMinute == maxSeconds / 60 ? maxSeconds % 60 : 59;
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= last; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private String continueTime() {
        return String.format("%02d:%02d", minute, second);
    }

    public void onMinuteChanged(String value) {
        minute = Integer.parseInt(value);
    }

    /** The second wheel follows the minute: a second past the recording's end moves back to it. */
    public void onMinuteSelected() {
        List<String> list = seconds(minute);
        second = Math.min(second, list.size() - 1);
        view.setSecondData(list, second);
        view.showContinueTime(continueTime());
    }

    public void onSecondChanged(String value) {
        second = Integer.parseInt(value);
        view.showContinueTime(continueTime());
    }

    public void onBackPress() {
        Preferences.remove("EXTRA_CLOUD_PLAY_INFO");
    }

    /**
     * Writes the clip under the name among the device's recordings; an empty or taken name, or a clip
     * of no length, is refused.
     */
    public void saveVideo(String name) {
        length = minute * 60 + second;
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.cloud_save_name_empty);
            return;
        }
        if (length <= 0) {
            showToast(R.string.cloud_save_failed);
            return;
        }
        file = new File(FileUtils.getRecordFilePath(UlifeplusApp.instance.userInfo.userName, deviceId, name));
        if (file.exists()) {
            showToast(R.string.cloud_save_name_taken);
            return;
        }
        frames = 0;
        clip.init();
        clip.startDecode(0);
        int start = (int) (startMillis / 1000L);
        if (!clip.startRecord(file.getAbsolutePath(), 0) || !(backplayMode == 1
                ? device != null && device.getConnection().startRecPlay(String.valueOf(start), this)
                : platApi.playCloudRecord(deviceId, channel, start, this))) {
            clip.stopRecord();
            file.delete();
            showToast(R.string.cloud_save_failed);
            return;
        }
        showLoading();
    }

    /** On the stream's thread: writes the frames until the clip's length of video is written. */
    @Override
    public synchronized void onStreamFrame(String devId, StreamFrame frame) {
        if (frames >= length) {
            return;
        }
        clip.putFrame(frame.data, frame.length, frame.frameType);
        if (frame.frameType == 0 && ++frames == length) {
            clip.stopRecord();
            platApi.stopCloudPlay(this);
            if (device != null) {
                device.getConnection().removeStreamListener(this);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    saved();
                }
            });
        }
    }

    private void saved() {
        dismissLoading();
        FileUtils.notifyFileSaved(context, file.getAbsolutePath());
        Preferences.remove("EXTRA_CLOUD_PLAY_INFO");
        showToast(R.string.cloud_save_done);
        finish();
    }
}
