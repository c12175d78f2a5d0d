/*
 * Exercises the play screen opened from the device list: view modes from its popups, sound on and
 * off, push-to-talk, snapshot, recording, the second button page, and back in landscape. press
 * sends a bare touch and then runs posted work, for buttons that act on press and release rather
 * than on clicks. Timed checks read a byte counter, wait, and read it again to prove a stream
 * stopped.
 */
package com.zaldefen.ulifeplus.ui.vr;

import static com.zaldefen.ulifeplus.ui.play.LiveViewTest.listOf;
import static com.zaldefen.ulifeplus.ui.play.LiveViewTest.savedFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicLong;

public class VrTest extends AppTestBase {

    /** The popup the screen showed last. */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was created but is no longer showing fails here instead of yielding a stale
        // view.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static void press(View view, int action) {
        // Down time, event time, x, y and meta state are all 0, and only the action is varied.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        idle();
    }

    @Test
    public void viewModesSoundTalkSnapshotAndRecord() throws InterruptedException {
        MainActivityCM main = listOf(3, "VRCAM00001A", true);
        tapRow(main, 0);
        VrPlayActivityCM vr = follow(main, VrPlayActivityCM.class);
        VrVideoView video = vr.findViewById(R.id.video_view);
        // The video view leaves black only once a frame is drawn, so the controls are checked on a
        // playing stream.
        waitFor(() -> video.getColor() != Color.BLACK);
        assertReachable(vr, R.id.voice_tv, R.id.cruise_tv, R.id.mode_tv, R.id.show_tv);
        for (int id : new int[] {R.id.voice_tv, R.id.cruise_tv, R.id.show_tv, R.id.speak_tv,
                R.id.playback_tv, R.id.definition_tv, R.id.quality_tv}) {
            TextView button = vr.findViewById(id);
            assertTrue(vr.getResources().getResourceEntryName(id) + " shows something",
                    button.getCompoundDrawables()[1] != null || button.length() > 0);
        }

        click(vr, R.id.show_tv);
        View fourWays = popup().findViewById(R.id.mode_four);
        press(fourWays, MotionEvent.ACTION_DOWN);
        // The static mode index is 4 while the four-way button is held and -1 after it is
        // released.
        assertEquals(4, VrPlayActivity.sModeIndex);
        press(fourWays, MotionEvent.ACTION_UP);
        assertEquals(-1, VrPlayActivity.sModeIndex);
        click(vr, R.id.mode_tv);
        press(popup().findViewById(R.id.side_img), MotionEvent.ACTION_UP);
        click(vr, R.id.show_tv);
        assertNotNull("side lifting offers its own views", popup().findViewById(R.id.show_two));

        AtomicLong played = new AtomicLong();
        // The listener adds up the bytes written to any AudioTrack, so the count grows only while
        // sound plays.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        click(vr, R.id.voice_tv);
        waitFor(() -> played.get() > 0);
        click(vr, R.id.voice_tv);
        // The first 200 ms let audio queued before muting drain, and the count must then stay flat
        // for 300 ms.
        Thread.sleep(200);
        long heard = played.get();
        Thread.sleep(300);
        assertEquals("muted", heard, played.get());

        View speak = vr.findViewById(R.id.speak_tv);
        TextView talkState = vr.findViewById(R.id.talk_status_view);
        DevSession.Camera camera = DevSession.camera("VRCAM00001A");
        press(speak, MotionEvent.ACTION_DOWN);
        waitFor(() -> vr.getString(R.string.views_talk_talking).contentEquals(talkState.getText()));
        waitFor(() -> camera.talkBytes.get() > 0);
        press(speak, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, talkState.getVisibility());
        // The same pattern as for sound: a pause, then no new talk bytes may reach the camera.
        Thread.sleep(200);
        long spoken = camera.talkBytes.get();
        Thread.sleep(200);
        assertEquals("talk ends on release", spoken, camera.talkBytes.get());

        click(vr, R.id.phone_tv);
        assertTrue(savedFile(vr.getString(R.string.save_pic_path)).length() > 0);
        click(vr, R.id.record_tv);
        assertEquals(View.VISIBLE, vr.findViewById(R.id.record_tips).getVisibility());
        Thread.sleep(300);
        click(vr, R.id.record_tv);
        // A recording of about 300 ms must leave at least 16 bytes in the saved file.
        assertTrue(savedFile(vr.getString(R.string.save_video_path)).length() >= 16);

        ViewPager pager = vr.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        idle();
        assertReachable(vr, R.id.playback_tv, R.id.definition_tv, R.id.quality_tv);

        // Turned to landscape, back turns the screen to portrait and leaves it open.
        RuntimeEnvironment.setQualifiers("+land");
        // Back pressed in landscape must request portrait and leave the screen open.
        back(vr);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, vr.getRequestedOrientation());
        assertFalse(vr.isFinishing());
    }
}
