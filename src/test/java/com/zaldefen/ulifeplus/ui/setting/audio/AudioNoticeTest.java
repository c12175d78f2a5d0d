/*
 * Checks the ring and volume screen opened from a camera's settings. It covers what the screen
 * loads from a simulated camera, that saving writes the values back, and that a second camera
 * leads instead to a voice list. openAudio opens the settings for one list row, checks that the
 * ring row is visible and follows into the screen. stationVoice asks the camera itself for its
 * stored voice, so the last check reads the device and not the UI.
 */
package com.zaldefen.ulifeplus.ui.setting.audio;

import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.openSettings;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetStationBellsParamResult;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.stationvoice.StationVoiceActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;

import app.core.device.sdk.listener.ConnectListener;

import org.junit.Test;

public class AudioNoticeTest extends AppTestBase {

    private static final String ACCOUNT = "emil@example.com";
    /** A camera's capabilities with the doorbell ring (bit 16). */
    private static final long WITH_RING = 0x17FFFFL & ~0x2000L;

    private static AudioNoticeActivityCM openAudio(MainActivityCM main, int row) {
        DevSettingActivityCM settings = openSettings(main, row);
        // Checking visibility first makes a missing capability fail here, with a clear cause,
        // rather than as a tap on a hidden row.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.siv_audio_notice).getVisibility());
        click(settings, R.id.siv_audio_notice);
        AudioNoticeActivityCM audio = follow(settings, AudioNoticeActivityCM.class);
        settle();
        return audio;
    }

    @Test
    public void ringAndVolumeLoadFromTheCameraAndAreSaved_aStationGetsTheVoicePicked() {
        // Capabilities and stationBells are set before login so the sessions answer with them. The
        // first camera's stationBells is zeroed while the second keeps its default, and only the
        // first shows the ring row.
        DevSession.camera("CAMERA0301A").capabilities = WITH_RING;
        DevSession.camera("CAMERA0301A").stationBells = 0;
        DevSession.camera("CAMERA0302B").capabilities = WITH_RING;
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "CAMERA0301A", "Door", 1, true);
        bindCamera(ACCOUNT, "secret12", "CAMERA0302B", "Gate", 1, true);
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        settle();
        AudioNoticeActivityCM audio = openAudio(main, 0);
        SettingItemView ring = audio.findViewById(R.id.siv_audio_notice);
        SeekBar volume = audio.findViewById(R.id.sb_audio_set);
        assertFalse(ring.isChecked());
        // In integer arithmetic (192 − 50) × 100 / 192 is 14200 / 192, which truncates to 73.
        assertEquals((192 - 50) * 100 / 192, volume.getProgress());
        // The values are set on the views directly and right_text saves them, and settle lets the
        // camera's reply land before the screen is left.
        ring.setChecked(true);
        volume.setProgress(25);
        click(audio, R.id.right_text);
        settle();
        audio.onBackPressed();

        // Reopening reads ring and volume back from the camera, so seeing true and 25 proves the
        // camera stored them.
        audio = openAudio(main, 0);
        assertTrue(((SettingItemView) audio.findViewById(R.id.siv_audio_notice)).isChecked());
        assertEquals(25, ((SeekBar) audio.findViewById(R.id.sb_audio_set)).getProgress());

        // the second camera has a chime station: the ring row leads to its voices
        audio = openAudio(main, 1);
        assertEquals(View.GONE, audio.findViewById(R.id.siv_audio_notice).getVisibility());
        click(audio, R.id.siv_station_voice);
        StationVoiceActivity voices = follow(audio, StationVoiceActivity.class);
        ListView list = voices.findViewById(R.id.lv_voice);
        // A ListView makes no child views until it is measured and laid out, and 480 × 800 only
        // has to fit the header and the first voices.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // the list has a header row above the voices: the third voice
        list.performItemClick(list.getChildAt(3), 3, 3);
        settle();
        assertEquals(3, stationVoice("CAMERA0302B"));
    }

    /** The voice the camera keeps, asked over the app's connection to it. */
    private static int stationVoice(String id) {
        // A one-element array holds the answer because the anonymous listener can only capture
        // effectively final locals, and -1 stays if no bells reply arrives during settle.
        final int[] bells = {-1};
        ConnectListener l = new ConnectListener() {
            @Override
            public void onDevResult(String devId, DevResult result) {
                if (result instanceof GetStationBellsParamResult) {
                    bells[0] = ((GetStationBellsParamResult) result).bells;
                }
            }
        };
        DeviceManager.getInstance().getDevice(id).getConnection().addConnectListener(l);
        // The listener is registered before the request is sent, so the reply cannot arrive
        // unseen.
        DeviceManager.getInstance().getDevice(id).getConnection().send(DevResult.DevCmd.getStationBellsParam, 0);
        settle();
        return bells[0];
    }
}
