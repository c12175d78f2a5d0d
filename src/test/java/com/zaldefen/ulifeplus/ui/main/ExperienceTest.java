/*
 * Opens the demo centre from the main screen and checks that its sample camera, four-channel NVR
 * and VR demos each show video, then that the VR demo saves a snapshot. Each demo is reached
 * through follow after a click, and waitFor polls every view until it reports the awaited state,
 * since playback starts asynchronously.
 */
package com.zaldefen.ulifeplus.ui.main;

import static com.zaldefen.ulifeplus.ui.play.LiveViewTest.listOf;
import static com.zaldefen.ulifeplus.ui.play.LiveViewTest.savedFile;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.gl.VrVideoView;
import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.media.player.SinglePlayView;
import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.nvr.experience.NvrFourExpActivity;
import com.zaldefen.ulifeplus.ui.play.experience.PlayExpActivity;
import com.zaldefen.ulifeplus.ui.vr.VrDemoActivity;

import org.junit.Test;

public class ExperienceTest extends AppTestBase {

    @Test
    public void theDemoCentresSampleCameraNvrAndVrViewsPlay() {
        // listOf and savedFile are borrowed from LiveViewTest.
        MainActivityCM main = listOf(1);
        click(main, R.id.tv_experience_center);
        ExperienceActivityCM demos = follow(main, ExperienceActivityCM.class);

        click(demos, R.id.item_fou);
        PlayExpActivity camera = follow(demos, PlayExpActivity.class);
        SinglePlayView cameraView = ((MultiVideoPlayView) camera.findViewById(R.id.mutil_view_play_view)).getSingleView();
        // Waits for status 22, the same status each NVR slot must reach below.
        waitFor(() -> cameraView.getVideoStatus() == 22);

        // The NVR demo is opened only once its demo device reports online.
        waitFor(() -> NvrFourExpActivity.demoDevice.isPlatDevOnline());
        click(demos, R.id.item_thr);
        NvrFourExpActivity nvr = follow(demos, NvrFourExpActivity.class);
        FourNvrPlayView nvrView = nvr.findViewById(R.id.nvr_playView);
        // Each of the NVR view's four child views is a slot that must reach status 22.
        for (int i = 0; i < 4; i++) {
            SinglePlayView slot = (SinglePlayView) nvrView.getChildAt(i);
            waitFor(() -> slot.getVideoStatus() == 22);
        }

        click(demos, R.id.item_one);
        VrDemoActivity vr = follow(demos, VrDemoActivity.class);
        VrVideoView vrView = vr.findViewById(R.id.video_view);
        // A colour other than black means the VR view has drawn a frame.
        waitFor(() -> vrView.getColor() != Color.BLACK);
        click(vr, R.id.phone_tv);
        // Tapping the phone button saves a picture whose file must not be empty.
        assertTrue(savedFile(vr.getString(R.string.save_pic_path)).length() > 0);
    }
}
