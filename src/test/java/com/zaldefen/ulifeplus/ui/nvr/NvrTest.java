/*
 * Walks one NVR through its screens in a single test, using listOf and savedFile from
 * LiveViewTest. The device list opens the four-way view, and one channel opens the single view for
 * a snapshot and a recording. A raised alarm is then found by the playback search, and the
 * settings screen shares, shows device info and deletes the device. Later steps click on the
 * four-way activity again, so it stays the parent of playback and settings. Deletion comes last
 * because every earlier step needs the device.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import static com.zaldefen.ulifeplus.ui.play.LiveViewTest.listOf;
import static com.zaldefen.ulifeplus.ui.play.LiveViewTest.savedFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;

import com.zaldefen.media.player.SinglePlayView;
import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class NvrTest extends AppTestBase {

    @Test
    public void fourWayView_oneChannelWithSnapshotAndRecord_settings_recordingSearch() {
        // Device type 2 with one (id, online) pair; listOf returns once this online device has its
        // capabilities.
        MainActivityCM main = listOf(2, "NVRBOX0001A", true);
        tapRow(main, 0);
        NvrFourActivity four = follow(main, NvrFourActivity.class);
        FourNvrPlayView view = four.findViewById(R.id.nvr_playView);
        // Child i of the four-way view must show channel i, for i from 0 to 3. Each child must
        // reach video status 22 before any channel is opened.
        for (int i = 0; i < 4; i++) {
            SinglePlayView slot = (SinglePlayView) view.getChildAt(i);
            assertEquals(i, slot.getChannel());
            waitFor(() -> slot.getVideoStatus() == 22);
        }
        // Clicking the third slot, channel 2, starts the single-play screen.
        view.getChildAt(2).performClick();
        NvrSinglePlayActivity single = follow(four, NvrSinglePlayActivity.class);
        waitFor(() -> ((FourNvrPlayView) single.findViewById(R.id.nvr_playView)).getSingleView().getVideoStatus() == 22);
        // The assertion after this click shows that speak_tv is the view that ends in a picture
        // message here; savedFile takes the path from the latest toast.
        click(single, R.id.speak_tv);
        assertTrue(savedFile(single.getString(R.string.save_pic_path)).length() > 0);
        click(single, R.id.record_tv);
        assertEquals(View.VISIBLE, single.findViewById(R.id.record_tips).getVisibility());
        SinglePlayView channel = ((FourNvrPlayView) single.findViewById(R.id.nvr_playView)).getSingleView();
        // The recording is stopped only after the player reports a positive record time.
        waitFor(() -> channel.getRecordTime() > 0);
        click(single, R.id.record_tv);
        assertTrue(savedFile(single.getString(R.string.save_video_path)).length() >= 16);

        // Channel 1 raises a motion alarm before the search, so the results list must hold exactly
        // one row.
        DevSession.camera("NVRBOX0001A").raiseAlarm(1, "motion");
        click(four, R.id.playback_img);
        PlayBackActivityCM search = follow(four, PlayBackActivityCM.class);
        click(search, R.id.search_tv);
        BackListActivity found = follow(search, BackListActivity.class);
        ListView rows = found.findViewById(R.id.lv_back_list);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        click(four, R.id.right_img);
        NvrSettingActivityCM settings = follow(four, NvrSettingActivityCM.class);
        click(settings, R.id.siv_share);
        assertEquals(ShareActivityCM.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.siv_dev_info);
        NvrDevActivity info = follow(settings, NvrDevActivity.class);
        assertEquals(info.getString(R.string.nvr_dev_online), ((TextView) info.findViewById(R.id.tv_dev_state)).getText().toString());
        click(settings, R.id.siv_del_dev);
        // Confirming the dialog deletes the device. idle() runs the queued work before the return
        // to the device list and the empty lookup are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        follow(settings, MainActivityCM.class);
        assertNull(DeviceManager.getInstance().getDevice("NVRBOX0001A"));
    }
}
