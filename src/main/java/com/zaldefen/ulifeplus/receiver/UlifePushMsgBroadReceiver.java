/*
 * Dispatches three broadcast actions by their action string, and ignores any other. An alarm
 * becomes a PushMessage that is saved first and then shown, either as the sensor alert screen or
 * as a notification that opens its detail. A tap on a push notification restarts the app at the
 * splash screen, carrying the alarm. A token broadcast stores the token in the preferences.
 */
package com.zaldefen.ulifeplus.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import app.device.connection.push.alarm.AlarmInfo;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.notification.IotPushActivity;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailPresenter;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.PrefUtils;

/**
 * Receives the push broadcasts: a device's alarm (stored, then shown as a notification that opens
 * its detail, or as the sensor alert for an IoT alarm), the tap on a push notification (opens the
 * app on that alarm), and the push service's token (kept in the preferences).
 */
public class UlifePushMsgBroadReceiver extends BroadcastReceiver {

    public static final String ACTION_ALARM = "com.zaldefen.pushmsg.action";
    public static final String ACTION_NOTIFY_CLICKED = "com.zaldefen.pushmsg.notify.clicked";
    public static final String ACTION_PUSH_TOKEN = "PUSH_TOKEN_ACTION";
    public static final String EXTRA_PUSH_TOKEN = "PUSH_TOKEN_HUAWEI";
    private static final String CHANNEL_ID = "alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_ALARM.equals(action)) {
            // A missing extra gives null, which onAlarm drops before doing anything.
            onAlarm(context, (AlarmInfo) intent.getSerializableExtra("EXTRA_PUSH_MSG"));
        } else if (ACTION_NOTIFY_CLICKED.equals(action)) {
            Intent open = new Intent(context, SplashActivityCM.class);
            open.putExtra("EXTRA_PUSH_MSG", intent.getSerializableExtra("EXTRA_PUSH_MSG"));
            open.putExtra("EXTRA_JUMP_TO_BACK_PLAY_PAGE", true);
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP closes
            // any activities above an existing splash instance in its task.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(open);
        } else if (ACTION_PUSH_TOKEN.equals(action)) {
            // The value is stored as it arrives; a missing extra gives null from getStringExtra.
            PrefUtils.putString(EXTRA_PUSH_TOKEN, intent.getStringExtra(EXTRA_PUSH_TOKEN));
        }
    }

    private void onAlarm(Context context, AlarmInfo alarmInfo) {
        if (alarmInfo == null) {
            return;
        }
        Device device = DeviceManager.getInstance().getDevice(alarmInfo.deviceId);
        // A device missing from DeviceManager's list is stood in for by a bare Device holding only
        // the uid, so the message can still be built.
        PushMessage message = CommonUtils.buildPushMessage(alarmInfo, device != null ? device : new Device(alarmInfo.deviceId));
        // Saved before it is shown, so the message is stored whether or not the user ever opens
        // it.
        DataModule.getInstance().savePushMessage(message);
        // Types 0x33 to 0x3c go to the alert screen instead of a notification; for example, type
        // 0x35 opens IotPushActivity.
        if (message.isIotAlarm()) {
            IotPushActivity.start(context, message);
        } else {
            showNotification(context, message);
        }
    }

    private void showNotification(Context context, PushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same channel again does nothing new.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.message_title), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, NotificationDetailActivityCM.class);
        open.putExtra("EXTRA_PUSH_MSG", message);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast keeps the low 32 bits of the arrival time in milliseconds, and the result
        // serves as both request code and notification id. For example, 0x100000005 gives 5.
        // Alarms arriving at different moments therefore usually get separate notifications.
        int id = (int) message.tsArrived;
        // UPDATE_CURRENT puts this message's extras on a matching pending intent with the same id;
        // newer Android versions require an explicit mutability flag.
        PendingIntent pending = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alarm)
                .setContentTitle(message.name)
                .setContentText(NotificationDetailPresenter.typeText(context, message.alarmType))
                .setWhen(message.tsDisplay)
                .setAutoCancel(true)
                .setContentIntent(pending);
        // A notification with the same id replaces the earlier one.
        manager.notify(id, builder.build());
    }
}
