/*
 * Looks the device up once from the id extra, then toggles lullaby playback on its connection with
 * each tap of the play button. The playing flag belongs to this screen and starts false, so it
 * does not show whether the camera was already playing when the screen opened.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

/**
 * Lullaby of a camera that supports one: a button that starts or stops it on the camera.
 */
public class SoothingMusicActivity extends BaseActivity implements View.OnClickListener {
    private Device device;
    private Button playButton;
    /**
     * Holds what was last asked of the camera, not a state the camera confirmed.
     */
    private boolean playing;

    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SoothingMusicActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soothing_music;
    }

    @Override
    protected void handleIntent(Intent intent) {
        device = DeviceManager.getInstance().getDevice(intent.getStringExtra("EXTRA_DEVICE_ID"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(R.string.siv_soothing_music);
        findViewById(R.id.back_img).setOnClickListener(this);
        playButton = (Button) findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
            return;
        }
        // The flag flips before the command is chosen, so the first tap sends play and the second
        // sends stop.
        playing = !playing;
        if (playing) {
            device.getConnection().playLullaby(0, 0);
        } else {
            device.getConnection().stopLullaby(0);
        }
        // The label names the next action: stop while playing, play otherwise.
        playButton.setText(playing ? R.string.lullaby_stop : R.string.lullaby_play);
    }
}
