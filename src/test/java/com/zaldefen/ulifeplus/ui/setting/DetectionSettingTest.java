/*
 * Tests the motion, sound, night-vision and PIR settings, each opened from openSettings in
 * SettingWalk with its own camera id. Each test sets switches and levels, saves with right_text,
 * and reopens the screen from the same settings activity to check the stored values. pickStep
 * takes a step index, and the tests read back getLevel: step 2 yields 100 on the motion bar and 20
 * on the PIR bar, and step 0 yields 0 on the sound bar.
 */
package com.zaldefen.ulifeplus.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.ui.setting.move.SettingMoveMotionActivityCM;
import com.zaldefen.ulifeplus.ui.setting.night.SettingNightActivityCM;
import com.zaldefen.ulifeplus.ui.setting.pir.SettingPirActivity;
import com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivityCM;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;

import org.junit.Test;

/** Jobs 1 to 3 of the camera settings: motion, sound and night vision, PIR. */
public class DetectionSettingTest extends SettingWalk {

    @Test
    public void motionSwitchLevelAndAreasAreSavedAndShownAgain() {
        String camera = "CAMERA9001A";
        DevSettingActivityCM settings = openSettings(camera);
        SettingMoveMotionActivityCM motion = open(settings, R.id.siv_move_motion, SettingMoveMotionActivityCM.class);
        // Motion detection starts switched off for this camera.
        assertFalse(checked(motion, R.id.siv_move_switch));
        flip(motion, R.id.siv_move_switch);
        pickStep(motion, R.id.mlv_move, 2);
        click(motion, R.id.btn_select_all);
        click(motion, R.id.right_text);
        // The screen finishes only after the save completes, and reopening before then would read
        // the old values.
        waitFor(motion::isFinishing);

        SettingMoveMotionActivityCM again = open(settings, R.id.siv_move_motion, SettingMoveMotionActivityCM.class);
        assertTrue(checked(again, R.id.siv_move_switch));
        assertEquals(100, ((MotionLevelView) again.findViewById(R.id.mlv_move)).getLevel());
        // Level 100 is what step 2 of the motion bar reads back as, and select-all must still
        // cover every area.
        assertTrue(((MoveMotionSelectView) again.findViewById(R.id.mmsv_select_view)).isAllSelected());
    }

    @Test
    public void soundDetectionIsSavedAndTheNightChoiceShowsOnTheSettings() {
        String camera = "CAMERA9002B";
        DevSettingActivityCM settings = openSettings(camera);
        SettingSoundMotionActivityCM sound = open(settings, R.id.siv_audio_motion, SettingSoundMotionActivityCM.class);
        flip(sound, R.id.siv_sound_switch);
        pickStep(sound, R.id.mlv_sound, 0);
        click(sound, R.id.right_text);
        waitFor(sound::isFinishing);
        SettingSoundMotionActivityCM again = open(settings, R.id.siv_audio_motion, SettingSoundMotionActivityCM.class);
        assertTrue(checked(again, R.id.siv_sound_switch));
        assertEquals(0, ((MotionLevelView) again.findViewById(R.id.mlv_sound)).getLevel());

        // The night row must first show the automatic mode before the night screen is opened.
        waitFor(() -> settings.getString(R.string.night_auto).equals(nightText(settings)));
        int writes = DevSession.camera(camera).writes.get();
        SettingNightActivityCM night = open(settings, R.id.siv_night, SettingNightActivityCM.class);
        assertTrue(checked(night, R.id.siv_night_auto));
        // Opening the night screen must not write anything to the camera.
        assertEquals(writes, DevSession.camera(camera).writes.get());
        flip(night, R.id.siv_night_switch);
        // Turning the night switch on clears the automatic choice.
        assertFalse(checked(night, R.id.siv_night_auto));
        night.onBackPressed();
        // The night screen's result is passed back to settings, whose night row must then read
        // "open".
        returnResult(night, settings);
        waitFor(() -> settings.getString(R.string.open).equals(nightText(settings)));
    }

    @Test
    public void pirSensitivityAndRecordingTimeAreSavedAndShownAgain() {
        String camera = "CAMERA9003C";
        // Setting this mask before openSettings makes the settings screen offer the PIR items.
        DevSession.camera(camera).capabilities = 0x7FFFFFL; // a doorbell's PIR, LED and ring too
        DevSettingActivityCM settings = openSettings(camera);
        SettingPirActivity pir = open(settings, R.id.siv_pir_set, SettingPirActivity.class);
        pickStep(pir, R.id.mlv_move3, 2);
        ((SeekBar) pir.findViewById(R.id.sb_pir_set)).setProgress(80);
        click(pir, R.id.right_text);
        pir.finish();
        flip(settings, R.id.siv_pir); // the PIR switch leaves them as they are

        pir = open(settings, R.id.siv_pir_set, SettingPirActivity.class);
        // Step 2 of this bar reads back as 20, and the seek bar keeps 80, even though the PIR
        // switch was flipped in between.
        assertEquals(20, ((MotionLevelView) pir.findViewById(R.id.mlv_move3)).getLevel());
        assertEquals(80, ((SeekBar) pir.findViewById(R.id.sb_pir_set)).getProgress());
    }

    private static String nightText(DevSettingActivityCM settings) {
        // The settings row siv_night is a ViewGroup whose second child, index 1, is the text
        // showing the current night mode.
        return ((TextView) ((android.view.ViewGroup) settings.findViewById(R.id.siv_night)).getChildAt(1)).getText().toString();
    }
}
