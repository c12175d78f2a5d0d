package com.zaldefen.ulifeplus.ui.backplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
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
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The SD-card recordings, opened from the VR camera's live view. */
public class BackPlayTest extends AppTestBase {

    private static final String ACCOUNT = "cleo@example.com";
    private static final String CAMERA = "CAMERA0071A";
    private static final String NO_CARD = "CAMERA0072B";

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The camera's recordings from its live view: the days screen, once the camera answered. */
    private BackPlayDatesActivityCM openRecordings(MainActivityCM main) {
        RecyclerView cameras = laidOut((RecyclerView) main.findViewById(R.id.recycler_view));
        ((View) cameras.getChildAt(0).findViewById(R.id.tv_device_name).getParent().getParent()).performClick();
        VrPlayActivityCM live = follow(main, VrPlayActivityCM.class);
        click(live, R.id.playback_tv);
        BackPlayDatesActivityCM dates = follow(live, BackPlayDatesActivityCM.class);
        settle();
        return dates;
    }

    /** Lets the camera's connection answer, then runs what it posted. */
    private static void settle() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** An alarm clip, recorded with the camera's clock set back by the seconds given. */
    private static void alarm(long secondsAgo) {
        Object[] clock = secondsAgo == 0 ? new Object[0]
                : new Object[]{"utc_time", System.currentTimeMillis() / 1000 - secondsAgo};
        DeviceManager.getInstance().getDevice(CAMERA).getConnection().send(DevCmd.resetDevTime, 0, clock);
        settle();
        DevSession.camera(CAMERA).raiseAlarm(1, "motion");
    }

    @Test
    public void recordings_daysNewestFirst_thenADaysVideosAndOnePlays() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", CAMERA, "Nursery", 3, true);
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        long now = System.currentTimeMillis() / 1000;
        alarm(86400);
        alarm(0);

        BackPlayDatesActivityCM dates = openRecordings(main);
        RecyclerView days = laidOut((RecyclerView) dates.findViewById(R.id.lrv_view));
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
        String[] clip = ((String) clips.getAdapter().getItem(0)).split(" - ");

        shadowOf(clips).performItemClick(0);
        TFPlayActivityCM play = follow(files, TFPlayActivityCM.class);
        settle();
        String today = DateFormat.format("yyyy/MM/dd ", now * 1000).toString();
        assertEquals(play.getString(R.string.cloud_play_playing, today + clip[0] + " - " + today + clip[1]),
                text(play.getWindow().getDecorView(), R.id.tv_camera_status));
        assertEquals(View.GONE, play.findViewById(R.id.vvProgressBar).getVisibility());
    }

    @Test
    public void aCameraWithNoSdCard_showsItsDialog() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", NO_CARD, "Porch", 3, true);
        DevSession.camera(NO_CARD).sdCard = false;
        BackPlayDatesActivityCM dates = openRecordings(logIn(openLogin(), ACCOUNT, "secret12", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no_sd_sure_btn).performClick();
        assertTrue(dates.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
