/*
 * Drives the SD-card playback path from the device list through the camera's live view into the
 * days, types and file list screens, then into video playback or a picture viewer. Alarms raised
 * on a bound camera become the recordings; the camera's clock is moved first to place a clip on an
 * earlier day. The camera's connection answers on its own thread, so settle alternates short real
 * sleeps with main-looper runs after each step that waits for the camera. A camera with no SD card
 * ends on a dialog that closes the days screen.
 */
package com.zaldefen.ulifeplus.ui.backplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivityCM;
import com.zaldefen.ulifeplus.ui.backplay.file.BackPlayFileListActivity;
import com.zaldefen.ulifeplus.ui.backplay.type.BackPlayTypesActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.play.TFPlayActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.gallery.pic.PicShowActivity;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The SD-card recordings, opened from the VR camera's live view. */
public class BackPlayTest extends AppTestBase {

    /**
     * Each test binds its own camera id; NO_CARD has its sdCard flag cleared in its test.
     */
    private static final String ACCOUNT = "cleo@example.com";
    private static final String CAMERA = "CAMERA0071A";
    private static final String NO_CARD = "CAMERA0072B";
    private static final String PHOTOS = "CAMERA0073C";

    /** The camera's recordings from its live view: the days screen, once the camera answered. */
    private BackPlayDatesActivityCM openRecordings(MainActivityCM main) {
        // Row 0, because each test binds one camera.
        tapRow(main, 0);
        VrPlayActivityCM live = follow(main, VrPlayActivityCM.class);
        click(live, R.id.playback_tv);
        BackPlayDatesActivityCM dates = follow(live, BackPlayDatesActivityCM.class);
        settle();
        return dates;
    }

    /** Lets the camera's connection answer, then runs what it posted. */
    public static void settle() {
        // About 250 ms of real time in 25 steps; each step runs what the connection thread posted
        // meanwhile. Unlike waitFor, it checks no condition, so an answer that comes later is not
        // run.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of cutting the wait short.
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** An alarm clip, recorded with the camera's clock set back by the seconds given. */
    private static void alarm(long secondsAgo) {
        // Zero sends the clock command with no arguments. Otherwise utc_time is now minus the
        // offset, so 86400 puts the next alarm one day back.
        Object[] clock = secondsAgo == 0 ? new Object[0]
                : new Object[]{"utc_time", System.currentTimeMillis() / 1000 - secondsAgo};
        DeviceManager.getInstance().getDevice(CAMERA).getConnection().send(DevCmd.resetDevTime, 0, clock);
        // The clock change must reach the camera before the alarm is raised, or the clip keeps the
        // old time.
        settle();
        DevSession.camera(CAMERA).raiseAlarm(1, "motion");
    }

    @Test
    public void recordings_daysNewestFirst_thenADaysVideosAndOnePlays() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", CAMERA, "Nursery", 3, true);
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        // Captured before the alarms as the reference for the two expected day labels.
        long now = System.currentTimeMillis() / 1000;
        alarm(86400);
        // Back on the current clock, so this alarm falls today.
        alarm(0);

        BackPlayDatesActivityCM dates = openRecordings(main);
        RecyclerView days = laidOut((RecyclerView) dates.findViewById(R.id.lrv_view));
        // Two alarms a day apart give two day rows, today first.
        assertEquals(2, days.getChildCount());
        assertEquals(DateFormat.format("yyyy/MM/dd", now * 1000), text(days.getChildAt(0), R.id.tv_date));
        assertEquals(DateFormat.format("yyyy/MM/dd", (now - 86400) * 1000), text(days.getChildAt(1), R.id.tv_date));

        days.getChildAt(0).performClick();
        BackPlayTypesActivityCM types = follow(dates, BackPlayTypesActivityCM.class);
        click(types, R.id.video_rl);
        BackPlayFileListActivity files = follow(types, BackPlayFileListActivity.class);
        settle();
        ListView clips = files.findViewById(R.id.lv_files);
        assertEquals(1, clips.getAdapter().getCount());
        // A row reads the start and end times separated by " - "; both parts are reused in the
        // expected status.
        String[] clip = ((String) clips.getAdapter().getItem(0)).split(" - ");

        shadowOf(clips).performItemClick(0);
        TFPlayActivityCM play = follow(files, TFPlayActivityCM.class);
        settle();
        // The trailing space joins the day to each clip time in the status text.
        String today = DateFormat.format("yyyy/MM/dd ", now * 1000).toString();
        assertEquals(play.getString(R.string.cloud_play_playing, today + clip[0] + " - " + today + clip[1]),
                text(play.getWindow().getDecorView(), R.id.tv_camera_status));
        // The progress bar must be gone once playback has started.
        assertEquals(View.GONE, play.findViewById(R.id.vvProgressBar).getVisibility());
        assertCameraColour(picture(play.findViewById(R.id.videoView)));
        assertReachable(play, R.id.videoView, R.id.recyclerTimeScaleView, R.id.btn_cloud_play_video_cut,
                R.id.btn_cloud_play_audio, R.id.btn_cloud_play_capture, R.id.iv_back_curtime, R.id.fl_cloudPreviewRoot);
    }

    @Test
    public void photos_listTheDaysPictures_andATapShowsOne() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", PHOTOS, "Hall", 3, true);
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        DevSession.camera(PHOTOS).raiseAlarm(1, "motion");
        BackPlayDatesActivityCM dates = openRecordings(main);
        laidOut((RecyclerView) dates.findViewById(R.id.lrv_view)).getChildAt(0).performClick();
        BackPlayTypesActivityCM types = follow(dates, BackPlayTypesActivityCM.class);
        click(types, R.id.photo_rl);
        BackPlayFileListActivity files = follow(types, BackPlayFileListActivity.class);
        settle();
        ListView pictures = files.findViewById(R.id.lv_files);
        assertEquals(1, pictures.getAdapter().getCount());
        String[] span = ((String) pictures.getAdapter().getItem(0)).split(" - ");
        // A picture has one instant, so its row's start and end are the same.
        assertEquals(span[0], span[1]);

        shadowOf(pictures).performItemClick(0);
        settle();
        PicShowActivity shown = follow(files, PicShowActivity.class);
        View page = shown.findViewById(R.id.id_viewpager);
        // The pager is measured and laid out at 480 by 480 so that its first page exists.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 480);
        assertCameraColour(picture((ImageView) ((ViewGroup) page).getChildAt(0)));
    }

    /** The picture an image view shows, once it shows one. */
    public static Bitmap picture(ImageView image) {
        // Waits up to ten seconds, since the image view receives its bitmap only after loading.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Its middle is of the stand-in camera's colours: green 0x80, blue 0x60. */
    public static void assertCameraColour(Bitmap picture) {
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Each checked channel may be off by at most 3: green 0x7E passes, 0x84 fails. Red is not
        // checked. The pixel's hex is the failure message.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.green(pixel) - 0x80) < 4 && Math.abs(Color.blue(pixel) - 0x60) < 4);
    }

    @Test
    public void aCameraWithNoSdCard_showsItsDialog() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", NO_CARD, "Porch", 3, true);
        // Set after binding and before the recordings open, so the days screen finds no card.
        DevSession.camera(NO_CARD).sdCard = false;
        BackPlayDatesActivityCM dates = openRecordings(logIn(openLogin(), ACCOUNT, "secret12", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog must close the days screen.
        dialog.findViewById(R.id.tv_no_sd_sure_btn).performClick();
        assertTrue(dates.isFinishing());
    }

    /**
     * Takes any view, so it also reads inside list rows and a window's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
