/*
 * Checks alarm delivery end to end: a camera alarm is stored and shown as a system notification
 * whose content intent opens the alarm detail, and a door sensor's alarm starts the IoT alert
 * screen, whose sound icons appear only for a sensor used in a scene and whose speaker button
 * stops the camera ringing. A second test hands a push service message to the notification
 * activity and follows it through the splash screen to cloud playback of that alarm. Both tests
 * register, bind and log in before raising anything, and idle after each alarm so the app's
 * handling has run.
 */
package com.zaldefen.ulifeplus.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.huawer.HuawerNotificationActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.message.MessageCenterTest;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AlarmTest extends AppTestBase {

    private static final String ACCOUNT = "noor@example.com";

    @Test
    public void anAlarmIsStoredAndItsNotificationOpensItsDetail_anIotAlarmOpensItsAlertWhoseMuteReachesTheCamera() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "NTFCAM001A", "Hall", 1, true);
        bindCamera(ACCOUNT, "secret12", "NTFCAM003C", "Shed", 1, true);
        // Each camera gets one paired door sensor with a display name, which the alert shows as
        // the alarm's origin.
        DevSession.camera("NTFCAM001A").pairSensor("DS-A1", "Back door");
        DevSession.camera("NTFCAM003C").pairSensor("DS-C1", "Shed door");
        // an enabled scene uses the hall camera's door sensor; the shed's sensor is in no scene
        PlatApi.getInstance().putScene("NTFCAM001A", 7, 1, "DS-A1");
        // Logs in only after the scene exists, without the remembered flag.
        logIn(openLogin(), ACCOUNT, "secret12", false);
        Application app = RuntimeEnvironment.getApplication();

        DevSession.camera("NTFCAM001A").raiseAlarm(1, MessageCenterTest.snapshot("n.png"));
        idle();
        assertEquals(1, DataModule.getInstance().getPushMessages().size());
        // One alarm gives exactly one stored message and one notification.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // Launches the detail with the intent saved inside the notification's pending intent, as a
        // tap would deliver it.
        NotificationDetailActivityCM detail = launch(NotificationDetailActivityCM.class,
                shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertEquals(detail.getString(R.string.come_from, "Hall"), text(detail, R.id.tv_msgFrom));
        assertEquals(detail.getString(R.string.alarm_message), text(detail, R.id.tv_msgType));
        waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_picture)).getDrawable() != null);

        // a door sensor's alarm (type 0x34, sensor type 2) opens the sensor alert over the app
        DevSession.camera("NTFCAM001A").raiseSensorAlarm("DS-A1", 0x34, "2");
        // The alert is started from the application context, so its intent is read from the
        // application's started activities and then launched by hand.
        idle();
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(IotPushActivity.class.getName(), alert.getComponent().getClassName());
        IotPushActivity iot = launch(IotPushActivity.class, alert);
        assertEquals(iot.getString(R.string.iot_alarm_door_open), text(iot, R.id.tv_cause));
        assertEquals(iot.getString(R.string.come_from, "Back door"), text(iot, R.id.tv_position));
        // Both sound icons are visible for the sensor in the enabled scene, and the camera is
        // ringing.
        assertEquals(View.VISIBLE, iot.findViewById(R.id.iv_sound).getVisibility());
        assertEquals(View.VISIBLE, iot.findViewById(R.id.iv_sound_speaker).getVisibility());
        assertTrue(DevSession.camera("NTFCAM001A").ringing);
        // The speaker tap must reach the camera; the ringing flag is polled because the call is
        // asynchronous.
        click(iot, R.id.iv_sound_speaker);
        waitFor(() -> !DevSession.camera("NTFCAM001A").ringing);
        assertFalse(DevSession.camera("NTFCAM001A").ringing);

        // The shed sensor is in no scene: its alert still names the sensor but hides both sound
        // icons.
        DevSession.camera("NTFCAM003C").raiseSensorAlarm("DS-C1", 0x34, "2");
        idle();
        IotPushActivity shed = launch(IotPushActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(shed.getString(R.string.come_from, "Shed door"), text(shed, R.id.tv_position));
        assertEquals(View.GONE, shed.findViewById(R.id.iv_sound).getVisibility());
        assertEquals(View.GONE, shed.findViewById(R.id.iv_sound_speaker).getVisibility());
    }

    @Test
    public void aPushNotificationTapOpensTheAppOnThatAlarm() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "NTFCAM002B", "Yard", 1, true);
        logIn(openLogin(), ACCOUNT, "secret12", true);
        // The alarm time is ten minutes in the past, in seconds, and goes into the payload as a
        // string.
        long time = System.currentTimeMillis() / 1000 - 600;
        // the push service's message: its Body holds the alarm as JSON text
        JSONObject alarm = new JSONObject().put("devid", "NTFCAM002B").put("type", 1).put("time", String.valueOf(time));
        // The alarm JSON is embedded as a string under Body, not as a nested object.
        String push = new JSONObject().put("Body", new JSONObject().put("Type", "Alarm").put("Alarm", alarm).toString()).toString();

        // The notification activity passes the message on by starting a screen from the
        // application context; that intent is then launched as the splash screen.
        launch(HuawerNotificationActivity.class, new Intent().putExtra("msg", push));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SplashActivityCM splash = launch(SplashActivityCM.class, start);
        // The splash screen starts cloud playback for the alarm's camera at the alarm time plus 7
        // seconds, so a time of t gives t + 7.
        Intent playback = shadowOf(splash).getNextStartedActivity();
        assertEquals(CloudPlayActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("NTFCAM002B", playback.getStringExtra("EXTRA_DEVICE_ID"));
        assertEquals(time + 7, playback.getLongExtra("EXTRA_PLAY_TIME", 0));
        // The pushed alarm is also stored once as a message.
        assertEquals(1, DataModule.getInstance().getPushMessages().size());
    }
}
