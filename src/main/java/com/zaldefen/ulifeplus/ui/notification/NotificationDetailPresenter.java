package com.zaldefen.ulifeplus.ui.notification;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one alarm message: its type, time, source, reading and snapshot; the camera button opens
 * the live view for a recent alarm and the cloud playback of its moment for an older one.
 */
public class NotificationDetailPresenter extends BasePresenter<NotificationDetailView> {

    /** Alarms younger than this open the live view. */
    public static final long LIVE_WINDOW_MS = 60 * 1000;

    private PushMessage pushMessage;

    /** The text of an alarm type. */
    public static String typeText(Context context, int alarmType) {
        int res;
        switch (alarmType) {
            case 6:
            case 7:
            case 10:
            case 11:
                res = R.string.temp_alarm;
                break;
            case 8:
            case 9:
                res = R.string.humidity_alarm;
                break;
            case 0x33:
            case 0x37:
            case 0x3a:
            case 0x3c:
                res = R.string.iot_alarm_low_battery;
                break;
            case 0x34:
                res = R.string.iot_alarm_door_open;
                break;
            case 0x35:
                res = R.string.iot_alarm_door_close;
                break;
            case 0x36:
            case 0x39:
                res = R.string.iot_alarm_door_break;
                break;
            case 0x38:
                res = R.string.iot_alarm_pir_alarm;
                break;
            case 0x3b:
                res = R.string.iot_alarm_sos_alarm;
                break;
            default:
                res = R.string.alarm_message;
                break;
        }
        return context.getString(res);
    }

    private static boolean isHumiture(int alarmType) {
        return alarmType >= 6 && alarmType <= 11;
    }

    /** A missing message closes the screen. */
    public void handlePushMessage(int showType, PushMessage msg) {
        if (msg == null) {
            finish();
            return;
        }
        pushMessage = msg;
        msg.isRead = true;
        Device device = DeviceManager.getInstance().getDevice(msg.uid);
        if (device != null) {
            view.onDeviceLoaded(device);
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(msg.tsDisplay));
        view.showMessageInfo(typeText(context, msg.alarmType), time,
                context.getString(R.string.come_from, msg.detail != null ? msg.detail : msg.name));
        double reading = 0;
        int readingType = -1;
        if (isHumiture(msg.alarmType)) {
            try {
                reading = Double.parseDouble(msg.url);
                readingType = msg.alarmType;
            } catch (Exception e) {
                // no reading in the message: the field stays hidden
            }
        }
        view.setHumiture(reading, readingType);
        if (readingType < 0 && !TextUtils.isEmpty(msg.url) && msg.url.contains("/")) {
            view.showImage(Uri.parse(msg.url), true, msg.tsDisplay, false);
        } else {
            view.loadImage(null);
        }
    }

    /**
     * Opens the camera of the message: the live view when asked or when the alarm is recent, else
     * the cloud playback from just after the alarm.
     */
    public void openCamera(boolean live) {
        if (pushMessage == null) {
            return;
        }
        if (live || System.currentTimeMillis() < pushMessage.tsArrived + LIVE_WINDOW_MS) {
            PlayActivityCM.startWithChannel(activity, pushMessage.uid, pushMessage.channel);
        } else {
            CloudPlayActivity.start(activity, pushMessage.uid, pushMessage.channel, 2, 1, false, false,
                    pushMessage.tsDisplay / 1000L + 7L);
        }
        finish();
    }
}
