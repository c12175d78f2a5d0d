/*
 * Checks the main screen's device list: rows built from the cameras bound to an account, a refresh
 * that asks the platform again, online and offline changes pushed by a camera session, the screen
 * a tap opens for each device type, and the double back press that leaves the app. Each test
 * registers the account and binds cameras before logging in through openList. Rows are read by
 * position from the list's child views, and the assertions expect them in the order the cameras
 * were bound.
 */
package com.zaldefen.ulifeplus.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.nvr.NvrFourActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DeviceListTest extends AppTestBase {

    private static final String ACCOUNT = "ben@example.com";

    /**
     * Logs in without the remembered-login flag; the account must already be registered.
     */
    private MainActivityCM openList() {
        return logIn(openLogin(), ACCOUNT, "secret12", false);
    }

    /**
     * Reads one text view from a row; row indexes the list's current child views, so it must point
     * at a laid-out row.
     */
    private static String rowText(MainActivityCM main, int row, int id) {
        return ((TextView) list(main).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheAccountsCamerasAndRefreshesFromThePlatform() {
        registerAccount(ACCOUNT, "secret12");
        // Hall is bound online and Yard offline, both type 1, giving one row of each state.
        bindCamera(ACCOUNT, "secret12", "CAMERA0001A", "Hall", 1, true);
        bindCamera(ACCOUNT, "secret12", "CAMERA0002B", "Yard", 1, false);
        MainActivityCM main = openList();
        assertEquals(2, list(main).getChildCount());
        assertEquals("Hall", rowText(main, 0, R.id.tv_device_name));
        assertEquals(main.getString(R.string.dev_on_line), rowText(main, 0, R.id.tv_device_state));
        assertEquals(main.getString(R.string.dev_off_line), rowText(main, 1, R.id.tv_device_state));

        // Records the command of every platform result the app receives, to show what the refresh
        // asked for.
        final List<PlatResult.PlatCmd> asked = new ArrayList<>();
        PlatApi.getInstance().addListener(new OnPlatResultListener() {
            @Override
            public void onPlatResult(PlatResult result) {
                asked.add(result.getPlatCmd());
            }
        });
        bindCamera(ACCOUNT, "secret12", "CAMERA0003C", "Attic", 1, true);
        // Binding the third camera can produce results of its own; clearing leaves only what the
        // refresh triggers.
        asked.clear();
        // The refresh and its reply go through the main looper, hence idle before checking for the
        // third row.
        main.onRefresh();
        idle();
        assertTrue(asked.contains(PlatResult.PlatCmd.getDeviceList));
        assertEquals(3, list(main).getChildCount());

        // the screen is built again while the platform no longer answers: the known cameras stay
        PlatApi.getInstance().logout();
        // Idle lets the logout's queued work finish before the screen is launched again.
        idle();
        assertEquals(3, list(launch(MainActivityCM.class, null)).getChildCount());
    }

    @Test
    public void anEmptyAccountShowsTheEmptyState() {
        registerAccount(ACCOUNT, "secret12");
        MainActivityCM main = openList();
        assertEquals(0, list(main).getChildCount());
        // With no cameras the list is empty and the refresh tag view is shown instead.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_refresh_tag).getVisibility());
    }

    @Test
    public void aCameraGoingOfflineChangesItsRow() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "CAMERA0004D", "Hall", 1, true);
        MainActivityCM main = openList();
        // Changing the session's online flag updates the row without a refresh; each idle lets the
        // change arrive.
        DevSession.camera("CAMERA0004D").setOnline(false);
        idle();
        assertEquals(main.getString(R.string.dev_off_line), rowText(main, 0, R.id.tv_device_state));
        DevSession.camera("CAMERA0004D").setOnline(true);
        idle();
        assertEquals(main.getString(R.string.dev_on_line), rowText(main, 0, R.id.tv_device_state));
    }

    @Test
    public void tappingACameraOpensItsScreenByTypeAndTheSettingsButtonItsSettings() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "CAMERA0006F", "A camera", 1, true);
        // Per the assertions below, types 1, 2 and 3 open the play screen, the four-channel NVR
        // screen and the VR player.
        bindCamera(ACCOUNT, "secret12", "CAMERA0007G", "B nvr", 2, true);
        bindCamera(ACCOUNT, "secret12", "CAMERA0008H", "C vr", 3, true);
        MainActivityCM main = openList();
        // Waits until the first camera's connection is up before any row is tapped.
        waitFor(() -> DeviceManager.getInstance().getDevice("CAMERA0006F").getConnection().isConnected());
        assertTrue(DeviceManager.getInstance().getDevice("CAMERA0006F").getConnection().isConnected());

        tapRow(main, 0);
        assertStarted(main, PlayActivityCM.class, "CAMERA0006F");
        tapRow(main, 1);
        assertStarted(main, NvrFourActivity.class, "CAMERA0007G");
        tapRow(main, 2);
        assertStarted(main, VrPlayActivityCM.class, "CAMERA0008H");
        // The row's settings button opens device settings for that row's camera, not its player.
        list(main).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
        assertStarted(main, DevSettingActivityCM.class, "CAMERA0006F");
    }

    @Test
    public void backTwiceLeavesTheApp() {
        registerAccount(ACCOUNT, "secret12");
        MainActivityCM main = openList();
        // The first back press only shows the exit tip; the second, right after it, finishes the
        // screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Takes the next started intent, so each call consumes one start; it checks the target class
     * and that the extras' string form holds the device ID, whatever key carries it.
     */
    private static void assertStarted(MainActivityCM main, Class<?> screen, String deviceId) {
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains(deviceId));
    }
}
