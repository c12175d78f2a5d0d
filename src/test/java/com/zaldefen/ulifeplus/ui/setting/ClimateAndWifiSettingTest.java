/*
 * Tests the temperature and humidity alarm settings and their charts, then the camera's Wi-Fi
 * setup. In the online path, the Wi-Fi is set from the camera's scan list. In the offline path, it
 * is encoded in a QR code. The helpers below serve the first test: drag moves a range thumb,
 * readingTheRecords tells whether the chart loader is still running, and minutes turns "HH:mm"
 * labels into minutes of the day for comparing chart spans.
 */
package com.zaldefen.ulifeplus.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.suke.widget.SwitchButton;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.setting.humiture.HumitureSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.wbgt.WbgtActivity;
import com.zaldefen.ulifeplus.ui.setting.wifi.WifiSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig.ConfigActivityCM;
import com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig.ConfigWifiActivityCM;
import com.zaldefen.ulifeplus.views.ChartView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

/** Jobs 8 and 9 of the camera settings: temperature, humidity and WBGT; the camera's Wi-Fi. */
public class ClimateAndWifiSettingTest extends SettingWalk {

    @Test
    public void alarmRangesAndSwitchesAreSavedAndTheChartsShowTheRecordFile() {
        String camera = "CAMERA9008H";
        MainActivityCM main = DevSettingTest.openList(ACCOUNT, camera);
        // The settings screen is reached through the row's ibtn_setting button instead of
        // openSettings, so the same list can open the play screen later.
        list(main).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
        DevSettingActivityCM settings = open(main, DevSettingActivityCM.class);
        HumitureSettingActivityCM humiture = open(settings, R.id.siv_humiture_alarm, HumitureSettingActivityCM.class);
        // The upper humidity limit starts at 80% for this camera.
        assertEquals("80%", text(humiture, R.id.tv_humidity_max));
        // the upper thumb dragged below the lower one stops on it: the range can't be inverted
        drag(humiture.findViewById(R.id.rsb_humidity), 0);
        SwitchButton humidityMax = humiture.findViewById(R.id.sb_switch_humidity_max);
        humidityMax.setEnableEffect(false); // no slide to wait for
        humidityMax.toggle();
        click(humiture, R.id.right_text);
        waitFor(humiture::isFinishing);
        HumitureSettingActivityCM again = open(settings, R.id.siv_humiture_alarm, HumitureSettingActivityCM.class);
        // Dragging the upper thumb to x = 0 leaves both limits at 20%, the lower limit's value,
        // after saving and reopening.
        assertEquals("20%", text(again, R.id.tv_humidity_min));
        assertEquals("20%", text(again, R.id.tv_humidity_max));
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_switch_humidity_max)).isChecked());

        tapRow(main, 0);
        PlayActivityCM play = open(main, PlayActivityCM.class);
        assertReachable(play, R.id.rl_wbgt, R.id.tv_temp);
        WbgtActivity wbgt = open(play, R.id.tv_wbgt, WbgtActivity.class);
        List<Fragment> pages = wbgt.getSupportFragmentManager().getFragments();
        // The WBGT screen holds three chart pages.
        assertEquals(3, pages.size());
        ChartView lastSet = pages.get(2).getView().findViewById(R.id.chart_view);
        // Waits until the last page has a base time and no loader thread is still running.
        waitFor(() -> lastSet.baseTime != -1 && !readingTheRecords());
        for (Fragment page : pages) {
            ChartView chart = page.getView().findViewById(R.id.chart_view);
            // the last reading of the file is the camera's latest, shifted as the loader shifts it
            long now = System.currentTimeMillis();
            // For example, at a zone offset of +9 hours, baseTime plus 32,400,000 ms must fall
            // within ten minutes of now.
            assertTrue(Math.abs(chart.baseTime + TimeZone.getDefault().getOffset(now) - now) < 10 * 60 * 1000);
            int[] hours = {3, 6, 12, 24};
            int[] ids = {R.id.tv_3h, R.id.tv_6h, R.id.tv_12h, R.id.tv_24h};
            for (int i = 0; i < hours.length; i++) {
                page.getView().findViewById(ids[i]).performClick();
                idle();
                List<String> labels = chart.getTextList();
                // Labels 0 and 8 must be the chosen span apart, modulo a day. For 3 h, "23:00" to
                // "02:00" gives (120 − 1380 + 1440) % 1440 = 180 = 3 × 60. For 24 h, both labels
                // show the same time and 1440 % 1440 = 0.
                assertEquals(hours[i] * 60 % 1440, (minutes(labels.get(8)) - minutes(labels.get(0)) + 1440) % 1440);
            }
        }
    }

    @Test
    public void wifiIsSentToTheCameraOnlineAndShownAsACodeOffline() throws Exception {
        String camera = "CAMERA9009I";
        // Added before the screen opens, so "Attic" is the first row of the online scan list.
        DevSession.camera(camera).visibleNetworks.add("Attic");
        DevSettingActivityCM settings = openSettings(camera);
        WifiSettingActivityCM wifi = open(settings, R.id.siv_wifi_setting, WifiSettingActivityCM.class);

        ConfigWifiActivityCM online = open(wifi, R.id.btn_wifi_setting_online, ConfigWifiActivityCM.class);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        assertEquals("Attic", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wifi_setting_ssid)).getText().toString());
        list.getChildAt(0).performClick();
        // The latest dialog is the password prompt opened by tapping the network row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_password)).setText("attic-pass");
        dialog.findViewById(R.id.btn_set).performClick();
        // The test checks the SSID and password only once the camera has received wifi_ssid.
        waitFor(() -> DevSession.camera(camera).params.has("wifi_ssid"));
        assertEquals("Attic", DevSession.camera(camera).params.get("wifi_ssid").getAsString());
        assertEquals("attic-pass", DevSession.camera(camera).params.get("wifi_password").getAsString());
        assertEquals(MainActivityCM.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());

        ConfigActivityCM offline = open(wifi, R.id.btn_wifi_setting_offline, ConfigActivityCM.class);
        type(offline, R.id.et_wifi_ssid, "Cellar");
        type(offline, R.id.et_wifi_psw, "7-chars");
        click(offline, R.id.btn_add_dev_next_step);
        // A 7-character password is refused with a toast and starts no activity, while
        // "cellar-pass", 11 characters, goes on to the QR screen.
        assertEquals(offline.getString(R.string.psw_length_less_than_), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).peekNextStartedActivity());
        type(offline, R.id.et_wifi_psw, "cellar-pass");
        click(offline, R.id.btn_add_dev_next_step);
        AddQrActivityCM qr = open(offline, AddQrActivityCM.class);
        // The offline code is "WIFI:T:SMART;D:" + camera id + ";S:" + SSID + ";P:" + password +
        // ";;".
        assertEquals("WIFI:T:SMART;D:" + camera + ";S:Cellar;P:cellar-pass;;",
                qrText((ImageView) qr.findViewById(R.id.iv_qrcode)));
    }

    /** The screen's loader is still on the record file. */
    private static boolean readingTheRecords() {
        // Scans a snapshot of every live thread's stack. Any frame in a nested class of
        // WbgtActivity counts, so the result can change right after it is taken.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // The "$" matches nested classes such as WbgtActivity$1 but not WbgtActivity's own
                // frames.
                if (frame.getClassName().startsWith(WbgtActivity.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int minutes(String hhmm) {
        // Expects a two-digit hour before the colon: "07:30" gives 7 × 60 + 30 = 450.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /** A finger put down at the bar's right end and moved to x. */
    private static void drag(View bar, float x) {
        // Down at the bar's right edge at time t, a move at t + 50 and an up at t + 60, all at the
        // bar's vertical middle.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
    }
}
