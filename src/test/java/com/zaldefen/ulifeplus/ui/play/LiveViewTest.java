/*
 * Tests the single-camera play screen and provides static helpers that NvrTest also imports.
 * listOf builds an account and its cameras and logs in. open taps a row and follows the play
 * screen it starts, player digs the single view out of that screen, and waitForVideo waits for
 * status 22 on it. Each test shapes the camera side through DevSession.camera(id) fields such as
 * maxViewers, capabilities, password and online state. Settings that depend on capabilities are
 * set before listOf, because listOf is where they are read.
 */
package com.zaldefen.ulifeplus.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.media.player.SinglePlayView;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.setting.wbgt.WbgtActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class LiveViewTest extends AppTestBase {

    /**
     * The one account every test here signs in with; "secret12" is its password in
     * registerAccount, bindCamera and logIn alike.
     */
    private static final String ACCOUNT = "carl@example.com";

    /**
     * The device list of an account with these devices (id, online) of one type, in that order,
     * once it has read the online ones' capabilities.
     */
    public static MainActivityCM listOf(int type, Object... devices) {
        registerAccount(ACCOUNT, "secret12");
        // The arguments are read in pairs: devices[i] is the id and devices[i + 1] the online
        // flag. An odd count fails at devices[i + 1]. Names come from the pair index, so the pair
        // at i = 4 is "Cam 2", and the first row is "Cam 0" as a later test asserts.
        for (int i = 0; i < devices.length; i += 2) {
            bindCamera(ACCOUNT, "secret12", (String) devices[i], "Cam " + i / 2, type, (Boolean) devices[i + 1]);
        }
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        for (Device device : DeviceManager.getInstance().getDevices()) {
            // Offline devices satisfy the condition at once, and only online ones are waited on
            // until their capabilities arrive. With no devices, nothing is waited on.
            waitFor(() -> !device.isPlatDevOnline() || device.getDevCap() != null);
        }
        return main;
    }

    /** Taps a camera's row in the device list; its play screen opens. */
    static PlayActivityCM open(MainActivityCM main, int row) {
        tapRow(main, row);
        return follow(main, PlayActivityCM.class);
    }

    static SinglePlayView player(PlayActivityCM play) {
        // Looked up again on every call, so lambdas given to waitFor always see the view the
        // screen currently holds.
        return ((MultiVideoPlayView) play.findViewById(R.id.mutil_view_play_view)).getSingleView();
    }

    static void waitForVideo(PlayActivityCM play) {
        // 22 is the video status every play test here waits for before acting on the player.
        waitFor(() -> player(play).getVideoStatus() == 22);
    }

    @Test
    public void watchACamera_videoPlaysAndResumes_offlineShowsBanner_viewerLimitAsksToRetry() {
        // Set before listOf, so the third camera admits no viewer when its row is opened.
        DevSession.camera("CAMERA1003C").maxViewers = 0;
        // Rows follow argument order: row 0 is online, row 1 offline, row 2 full.
        MainActivityCM main = listOf(1, "CAMERA1001A", true, "CAMERA1002B", false, "CAMERA1003C", true);

        PlayActivityCM play = open(main, 0);
        assertEquals("Cam 0", ((TextView) play.findViewById(R.id.text_title)).getText().toString());
        waitForVideo(play);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing must take the player to status 20, and resuming must bring it back to 22.
        host.callActivityOnPause(play);
        assertEquals(20, player(play).getVideoStatus());
        host.callActivityOnResume(play);
        waitForVideo(play);

        PlayActivityCM offline = open(main, 1);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_dev_switch).getVisibility());
        assertEquals(play.getString(R.string.dev_camera_already_offline),
                ((TextView) offline.findViewById(R.id.tv_camera_status)).getText().toString());

        PlayActivityCM full = open(main, 2);
        // The limit dialog shows up asynchronously, so the test waits for it before reading it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(play.getString(R.string.views_dev_limit_tip), shadowOf(limit).getMessage().toString());
        // The limit is raised before the retry button is pressed, so the retry can reach status
        // 22.
        DevSession.camera("CAMERA1003C").maxViewers = 4;
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForVideo(full);
    }

    @Test
    public void aVideoPasswordIsSet_theCameraDropsAndReturns_videoPlaysAgain() {
        MainActivityCM main = listOf(1, "CAMERA1010K", true);
        PlayActivityCM play = open(main, 0);
        waitForVideo(play);
        click(play, R.id.right_img);
        DevSettingActivityCM settings = follow(play, DevSettingActivityCM.class);
        click(settings, R.id.siv_dev_info);
        DevInfoActivityCM info = follow(settings, DevInfoActivityCM.class);
        click(info, R.id.siv_stream_psw_setting);
        StreamPswActivity psw = follow(info, StreamPswActivity.class);
        // Both fields get the same value so the save is accepted; the camera side must then hold
        // "abcd".
        type(psw, R.id.et_psw_1, "abcd");
        type(psw, R.id.et_psw_2, "abcd");
        click(psw, R.id.btn_save);
        DevSession.Camera camera = DevSession.camera("CAMERA1010K");
        waitFor(() -> "abcd".equals(camera.password));
        // Advances the main looper's clock by two seconds; the return to MainActivityCM is checked
        // only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivityCM.class.getName(), shadowOf(psw).getNextStartedActivity().getComponent().getClassName());

        // Dropping and restoring the camera, then reopening row 0, must still reach video with the
        // new password in place.
        camera.setOnline(false);
        camera.setOnline(true);
        waitForVideo(open(main, 0));
    }

    @Test
    public void snapshotAndRecord_saveFilesNamedInAMessage() {
        PlayActivityCM play = open(listOf(1, "CAMERA1004D", true), 0);
        waitForVideo(play);
        click(play, R.id.sb_capture);
        File picture = savedFile(play.getString(R.string.save_pic_path));
        assertTrue(picture.length() > 0);

        click(play, R.id.ibtn_play_record);
        assertTrue(play.findViewById(R.id.ibtn_play_record).isSelected());
        waitFor(() -> player(play).getRecordTime() > 0);
        click(play, R.id.ibtn_play_record);
        assertFalse(play.findViewById(R.id.ibtn_play_record).isSelected());
        File video = savedFile(play.getString(R.string.save_video_path));
        // The recording must be a whole number of 16-byte blocks and at least one block: 32 bytes
        // passes, 24 or 0 fails.
        assertTrue(video.length() >= 16 && video.length() % 16 == 0);
    }

    /** The file named in the latest message, after its prefix. */
    public static File savedFile(String prefix) {
        String message = ShadowToast.getTextOfLatestToast();
        // The toast text is also the failure message, so a mismatch shows what was shown. For a
        // prefix P and a toast P + "/x/a.jpg", the file is "/x/a.jpg".
        assertTrue(message, message.startsWith(prefix));
        File file = new File(message.substring(prefix.length()));
        // isFile also rejects a path that names a directory.
        assertTrue(file + " missing", file.isFile());
        return file;
    }

    @Test
    public void listenOnAndOff_pushToTalkSendsSpeechUntilReleased() throws InterruptedException {
        PlayActivityCM play = open(listOf(1, "CAMERA1005E", true), 0);
        waitForVideo(play);
        assertEquals("sound comes on with the video", 30, player(play).getAudioStatus());
        // Each click on sb_audio toggles the audio status between 30 and 31, so two clicks end
        // back at 30.
        click(play, R.id.sb_audio);
        assertEquals(31, player(play).getAudioStatus());
        click(play, R.id.sb_audio);
        assertEquals(30, player(play).getAudioStatus());

        DevSession.Camera camera = DevSession.camera("CAMERA1005E");
        View talk = play.findViewById(R.id.sb_speaker);
        // A down event with no matching up keeps push-to-talk held; obtain takes down time, event
        // time, action, x, y and meta state.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(() -> camera.talkBytes.get() > 0);
        TextView talkState = play.findViewById(R.id.talk_status_view);
        assertEquals(play.getString(R.string.views_talk_talking), talkState.getText().toString());
        assertEquals("sound pauses while talking", 32, player(play).getAudioStatus());

        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, talkState.getVisibility());
        assertEquals(30, player(play).getAudioStatus());
        // The count is taken after one 200 ms pause and compared after a second pause. Sending
        // must therefore have stopped within 200 ms of release.
        Thread.sleep(200);
        long sent = camera.talkBytes.get();
        Thread.sleep(200);
        assertEquals(sent, camera.talkBytes.get());
    }

    @Test
    public void panTiltWhereTheCameraCan_hdSd_fullScreenAndBack() {
        // Only the second camera's mask has bit 0x8 cleared; it is the camera later expected to
        // keep its pan-tilt button disabled.
        DevSession.camera("CAMERA1007G").capabilities = 0x7FFFFFL & ~0x8L;
        MainActivityCM main = listOf(1, "CAMERA1006F", true, "CAMERA1007G", true);
        PlayActivityCM play = open(main, 0);
        waitForVideo(play);
        waitFor(() -> play.findViewById(R.id.ibtn_play_ptz).isEnabled());
        click(play, R.id.ibtn_play_ptz);
        View wheel = play.findViewById(R.id.rl_play_ptz_content);
        assertTrue(wheel.isShown());
        // Gives the wheel a 200 by 200 frame so the presses land on it: (100, 10) is top middle
        // and (190, 100) right middle. One top press and two right presses must leave the camera
        // at pan 2 and tilt 1.
        wheel.layout(0, 0, 200, 200);
        press(wheel, 100, 10);
        press(wheel, 190, 100);
        press(wheel, 190, 100);
        DevSession.Camera camera = DevSession.camera("CAMERA1006F");
        waitFor(() -> camera.pan == 2 && camera.tilt == 1);

        assertEquals(1280, player(play).getVideoWidth());
        click(play, R.id.tv_video_quality);
        assertEquals(play.getString(R.string.video_quality_sd), ((TextView) play.findViewById(R.id.tv_video_quality)).getText().toString());
        // Picking SD changes the label at once, but the width only drops from 1280 to 640 later.
        waitFor(() -> player(play).getVideoWidth() == 640);

        click(play, R.id.iv_change_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play.getRequestedOrientation());
        turn(play, "+land");
        assertEquals(View.GONE, play.findViewById(R.id.tool_bar).getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, play.findViewById(R.id.rl_play).getLayoutParams().height);
        // Back in landscape leaves full screen instead of finishing, and the requested orientation
        // returns to SENSOR.
        play.onBackPressed();
        assertFalse(play.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, play.getRequestedOrientation());
        turn(play, "+port");
        assertEquals(View.VISIBLE, play.findViewById(R.id.tool_bar).getVisibility());
        waitForVideo(play);

        PlayActivityCM fixed = open(main, 1);
        waitForVideo(fixed);
        assertFalse(fixed.findViewById(R.id.ibtn_play_ptz).isEnabled());
    }

    private static void press(View view, float x, float y) {
        // Down then up at the same point, both with event time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The phone turned: the screen keeps running and hears of its new configuration. */
    private static void turn(PlayActivityCM play, String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        // The same activity instance gets the new configuration instead of being recreated, so
        // references such as play stay valid.
        play.onConfigurationChanged(play.getResources().getConfiguration());
        idle();
    }

    @Test
    public void lullabyWhereTheCameraCan_readingsShowAndOpenTheirCharts() {
        // Clears bit 0x10 for the second camera only; that camera is later expected to hide the
        // lullaby button.
        DevSession.camera("CAMERA1009J").capabilities = 0x7FFFFFL & ~0x10L;
        MainActivityCM main = listOf(1, "CAMERA1008H", true, "CAMERA1009J", true);
        PlayActivityCM play = open(main, 0);
        waitForVideo(play);
        View lullaby = play.findViewById(R.id.iv_soothingMusic);
        waitFor(() -> lullaby.getVisibility() == View.VISIBLE && lullaby.isEnabled());
        DevSession.Camera camera = DevSession.camera("CAMERA1008H");
        click(play, R.id.iv_soothingMusic);
        // Each click flips the camera's "lullaby" setting, first to "1" and then back to "0".
        waitFor(() -> "1".equals(camera.setting("lullaby")));
        click(play, R.id.iv_soothingMusic);
        waitFor(() -> "0".equals(camera.setting("lullaby")));

        TextView temperature = play.findViewById(R.id.tv_temp);
        // Digits, a dot or comma, then one digit: "23.5℃" and "23,5℃" both match, while "23℃" does
        // not.
        waitFor(() -> temperature.getText().toString().matches("\\d+[.,]\\d℃"));
        assertTrue(((TextView) play.findViewById(R.id.tv_hum)).getText().toString().matches("\\d+[.,]\\d%"));
        click(play, R.id.tv_temp);
        Intent charts = shadowOf(play).getNextStartedActivity();
        assertEquals(WbgtActivity.class.getName(), charts.getComponent().getClassName());
        assertEquals("CAMERA1008H", charts.getStringExtra("EXTRA_DEVICE_ID"));

        PlayActivityCM plain = open(main, 1);
        waitForVideo(plain);
        // The INVISIBLE check is made only after the player has received its devCap.
        waitFor(() -> player(plain).devCap != null);
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.iv_soothingMusic).getVisibility());
    }
}
