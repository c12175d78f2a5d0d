/*
 * Covers four settings jobs, each reached from the camera settings screen opened by openSettings
 * in SettingWalk, with its own camera id per test. Most tests change a value, save, and then
 * reopen the screen from the same settings activity to confirm that the value persisted. Some also
 * read the stored value back from DevSession's camera state.
 */
package com.zaldefen.ulifeplus.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.wx.wheelview.widget.WheelView;
import com.zaldefen.ulifeplus.ui.setting.light.SettingLightActivity;
import com.zaldefen.ulifeplus.ui.setting.light.timesetting.TimePickerActivityCM;
import com.zaldefen.ulifeplus.ui.setting.record.TFRecordActivityCM;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivityCM;
import com.zaldefen.ulifeplus.ui.setting.time.TimeSettingActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 7 of the camera settings: SD recording, sharing, the camera's time, the light timer. */
public class CameraSettingTest extends SettingWalk {

    @Test
    public void sdRecordingIsTurnedOffAndShownOff() {
        // Each test here uses its own camera id.
        String camera = "CAMERA9004D";
        DevSettingActivityCM settings = openSettings(camera);
        TFRecordActivityCM record = open(settings, R.id.siv_tf_record_click_item, TFRecordActivityCM.class);
        // SD recording starts switched on for this camera.
        assertTrue(checked(record, R.id.siv_tf_record));
        flip(record, R.id.siv_tf_record);
        click(record, R.id.right_text);
        // Waits until the save's progress indicator is gone before pressing back.
        waitFor(() -> !spinning(record));
        record.onBackPressed();
        assertTrue(record.isFinishing());

        TFRecordActivityCM again = open(settings, R.id.siv_tf_record_click_item, TFRecordActivityCM.class);
        assertFalse(checked(again, R.id.siv_tf_record));
        // The camera side must hold 0 for device_record_switch after the save.
        assertEquals(0, DevSession.camera(camera).params.get("device_record_switch").getAsInt());
    }

    @Test
    public void shareShowsTheCamerasSharingCode() throws Exception {
        String camera = "CAMERA9005E";
        DevSettingActivityCM settings = openSettings(camera);
        ShareActivityCM share = open(settings, R.id.siv_share, ShareActivityCM.class);
        // The share code is "SHARE:D:" + camera id + ";U:" + account + ";;".
        assertEquals("SHARE:D:" + camera + ";U:" + ACCOUNT + ";;", qrText((ImageView) share.findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void resetTimeSetsTheCamerasClockToThePhones() {
        String camera = "CAMERA9006F";
        // Puts the camera clock 7200 off the phone's before settings open; after the reset, now()
        // must be within 5 seconds of the phone's time in seconds.
        DevSession.camera(camera).clockOffset = -7200;
        DevSettingActivityCM settings = openSettings(camera);
        TimeSettingActivityCM time = open(settings, R.id.siv_time_setting, TimeSettingActivityCM.class);
        click(time, R.id.btn_reset_time);
        waitFor(() -> !spinning(time));
        assertEquals(time.getString(R.string.time_setting_reset_time_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Math.abs(DevSession.camera(camera).now() - System.currentTimeMillis() / 1000) < 5);
    }

    @Test
    public void theLightTimerTakesThePickedTime() {
        String camera = "CAMERA9007G";
        DevSettingActivityCM settings = openSettings(camera);
        SettingLightActivity light = open(settings, R.id.siv_light_time, SettingLightActivity.class);
        TimePickerActivityCM picker = open(light, R.id.tv_light_time, TimePickerActivityCM.class);
        ((WheelView) picker.findViewById(R.id.wheelView_hour)).setSelection(7);
        ((WheelView) picker.findViewById(R.id.wheelView_minute)).setSelection(30);
        click(picker, R.id.right_text);
        // The picker's result is handed back to the light screen, which must show the hour and
        // minute zero-padded as "07:30".
        returnResult(picker, light);
        assertEquals("07:30", ((TextView) light.findViewById(R.id.tv_light_time)).getText().toString());

        light.finish();
        // A fresh light screen must show the saved time again.
        light = open(settings, R.id.siv_light_time, SettingLightActivity.class);
        assertEquals("07:30", ((TextView) light.findViewById(R.id.tv_light_time)).getText().toString());
    }
}
