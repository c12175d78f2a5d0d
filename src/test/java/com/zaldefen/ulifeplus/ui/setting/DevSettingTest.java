/*
 * Drives the device list and a camera's settings screen against simulated cameras, and provides
 * helpers that other setting tests import statically. openList registers an account, binds one
 * camera to it and logs in. openSettings taps a list row's settings button and follows the screen
 * it starts. settle waits for replies that the camera sessions post from other threads. Each UI
 * step that makes a camera answer is followed by settle, so the assertions that come after it see
 * the reply.
 */
package com.zaldefen.ulifeplus.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.alexa.AlexaActivityCM;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DevSettingTest extends AppTestBase {

    private static final String ACCOUNT = "cara@example.com";

    /** Lets the camera's replies, answered off the main thread, reach the screens: until 50 ms pass quietly. */
    public static void settle() {
        // The loop needs five rounds in a row in which the main looper was already idle before
        // idle() ran, and any busy round resets the count to zero. The 300-round cap ends the wait
        // after about three seconds even if work keeps arriving. It returns without failing, so
        // the next assertion is what reports the problem.
        for (int i = 0, quiet = 0; quiet < 5 && i < 300; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a silently shortened wait.
                throw new AssertionError(e);
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            idle();
        }
    }

    /** Back on a screen that started another: it resumes, as Android resumes it. */
    public static void resume(Activity screen) {
        // The earlier screen is resumed explicitly through the instrumentation, and settle then
        // lets any camera queries made on resume come back.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        settle();
    }

    /** Logs in to a new account with one camera: the device list. */
    public static MainActivityCM openList(String account, String camera) {
        registerAccount(account, "secret12");
        bindCamera(account, "secret12", camera, "Hall", 1, true);
        MainActivityCM main = logIn(openLogin(), account, "secret12", false);
        settle();
        return main;
    }

    /** The settings of the list's first camera, from its settings button. */
    public static DevSettingActivityCM openSettings(MainActivityCM main) {
        return openSettings(main, 0);
    }

    public static DevSettingActivityCM openSettings(MainActivityCM main, int row) {
        // The row index is a child index of the list view, so it only reaches rows the list has
        // already created.
        list(main).getChildAt(row).findViewById(R.id.ibtn_setting).performClick();
        // settle waits for the camera's settings reply before any row is read.
        DevSettingActivityCM settings = follow(main, DevSettingActivityCM.class);
        settle();
        return settings;
    }

    private static SettingItemView row(DevSettingActivityCM s, int id) {
        return s.findViewById(id);
    }

    /**
     * Each of these rows has its switch at child index 3, and a row's position in this array is
     * the number printed in failure messages.
     */
    private static final int[] SWITCHES = {R.id.siv_camera_switch, R.id.siv_mic, R.id.siv_led, R.id.siv_pir,
            R.id.siv_tf_record, R.id.siv_mirror, R.id.siv_led_notice};

    @Test
    public void theRowsFollowTheCapabilitiesAndEachSwitchIsKeptByTheCamera() {
        // mic, speaker, mic and camera switches, LED switch, SD card, motion detection, PIR, doorbell LED
        DevSession.camera("CAMERA0101A").capabilities = 0xA5C7L;
        MainActivityCM main = openList(ACCOUNT, "CAMERA0101A");
        DevSettingActivityCM s = openSettings(main);
        // Opening the settings must only read from the camera, so the write count stays 0.
        assertEquals(0, DevSession.camera("CAMERA0101A").writes.get());
        assertFalse(row(s, R.id.siv_cloud).isShown());
        for (int id : SWITCHES) {
            assertEquals(View.VISIBLE, row(s, id).getVisibility());
        }
        assertEquals(View.VISIBLE, row(s, R.id.siv_move_motion).getVisibility());
        assertEquals(View.GONE, row(s, R.id.siv_audio_motion).getVisibility());
        assertEquals(View.GONE, row(s, R.id.siv_night).getVisibility());
        assertEquals(View.GONE, row(s, R.id.siv_audio_notice).getVisibility());
        boolean[] before = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            before[i] = row(s, SWITCHES[i]).isChecked();
            row(s, SWITCHES[i]).getChildAt(3).performClick();
            // Waiting after every tap keeps one switch's write from overlapping the next switch's
            // request.
            settle();
        }
        click(s, R.id.back_img);
        // Reopening makes the screen read every switch back from the camera, so the check proves
        // the camera kept each change, not just the view.
        s = openSettings(main);
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals("switch " + i, !before[i], row(s, SWITCHES[i]).isChecked());
        }
    }

    @Test
    public void aSharedCameraShowsNoneOfItsOwnersRows() {
        registerAccount("owner@example.com", "secret12");
        bindCamera("owner@example.com", "secret12", "CAMERA0104D", "Hall", 1, true);
        registerAccount(ACCOUNT, "secret12");
        PlatApi.getInstance().login(ACCOUNT, "secret12", "", true);
        // The owner has bound the camera first, and the test account then binds the same id
        // through the platform API with the owner's address before it logs in through the UI.
        PlatApi.getInstance().bindSmartDevice("CAMERA0104D", false, "owner@example.com", 1);
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        settle();
        DevSettingActivityCM s = openSettings(main);
        // None of these rows may be shown to this account, while the device info row still is.
        for (int id : new int[]{R.id.siv_camera_switch, R.id.siv_led, R.id.siv_night, R.id.siv_move_motion,
                R.id.siv_humiture_alarm, R.id.siv_share, R.id.siv_wifi_setting, R.id.siv_light_time}) {
            assertFalse(row(s, id).isShown());
        }
        assertTrue(row(s, R.id.siv_dev_info).isShown());
    }

    @Test
    public void deletingTheCameraAfterConfirmingLeadsBackToTheListWithoutIt() {
        MainActivityCM main = openList(ACCOUNT, "CAMERA0102B");
        DevSettingActivityCM s = openSettings(main);
        click(s, R.id.siv_del_dev);
        // Deletion runs only after the confirm dialog's positive button, and idle then runs the
        // posted work that returns to the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        MainActivityCM list = follow(s, MainActivityCM.class);
        settle();
        // Both the device manager and the redrawn list must have dropped the camera.
        assertNull(DeviceManager.getInstance().getDevice("CAMERA0102B"));
        assertEquals(0, list(list).getChildCount());
    }

    @Test
    public void theAlexaRowOpensTheSkillPage() {
        MainActivityCM main = openList(ACCOUNT, "CAMERA0103C");
        DevSettingActivityCM s = openSettings(main);
        assertEquals(View.VISIBLE, row(s, R.id.siv_alexa).getVisibility());
        click(s, R.id.siv_alexa);
        AlexaActivityCM alexa = follow(s, AlexaActivityCM.class);
        click(alexa, R.id.jump_alexa);
        // The intent is taken from the Alexa screen, because the button that starts it lives
        // there.
        Intent page = shadowOf(alexa).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://skills-store.amazon.com/"));
    }
}
