/*
 * PIR motion setting screen showing a recording-duration level view and a sensitivity seek bar. On
 * opening, it asks the presenter for sub-device info, and showPirInfo fills both controls from the
 * reply. Tapping the right-hand save text sends the duration level and the sensitivity as two
 * separate commands. The detection switch item is hidden, though its listener would still send the
 * detect command.
 */
package com.zaldefen.ulifeplus.ui.setting.pir;

import app.device.connection.data.entity.SubDeviceInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.Door3MotionLevelView;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingPirActivity extends BaseActivity<SettingPirPresenter> implements SettingPirView {
    @BindView(R.id.mlv_move3)
    Door3MotionLevelView mlv_move3;
    @BindView(R.id.sb_pir_set)
    SeekBar sb_pir_set;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.siv_pir)
    SettingItemView siv_pir;

    /**
     * Starts the screen without expecting a result.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SettingPirActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pir;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRightText.setText(R.string.save);
        setTitleText(R.string.setting_pir_motion);
        siv_pir.setOnCheckedChangeListener(new SettingItemView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SettingItemView view, boolean checked) {
                presenter.sendPirDetect(checked);
            }
        });

        // Hidden after its listener is attached, so the user cannot toggle it, but the listener
        // stays registered.
        siv_pir.setVisibility(View.GONE);

        // The reply later arrives through the presenter as a call to showPirInfo.
        presenter.requestPirInfo();
    }


    @OnClick(R.id.right_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // This is the inverse of showPirInfo's scaling, using integer division. For
                // example, a level of 20 sends 3, and a level of 25 also sends 3.
                int level = mlv_move3.getLevel() / 10 + 1;
                presenter.sendRecordDuration(0, level);

                // The seek bar progress is sent unchanged as the sensitivity value.
                int sense = sb_pir_set.getProgress();
                presenter.sendSensitivity(0, sense);
                break;
        }
    }


    @Override
    public void showPirInfo(SubDeviceInfo stateInfo) {
        int duration = stateInfo.doorbellPirRecDuration;
        int sensitivity = stateInfo.doorbellPirSensitivity;
        // A duration of 3 maps to level 20, and a duration of 1 maps to level 0.
        mlv_move3.setLevel((duration - 1) * 10);
        sb_pir_set.setProgress(sensitivity);
    }
}
