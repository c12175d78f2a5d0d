/*
 * Customised settings screen that reuses the base screen and then overrides some of its visibility
 * choices. Cloud and temperature-alarm rows are always hidden, while the humidity-temperature
 * alarm and mirror rows are always shown. The TF-record toggle is replaced by a clickable row when
 * recording is supported. Taps on the humidity-temperature row open its own screen, and every
 * other tap goes to the base handler.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.setting.humiture.HumitureSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.record.TFRecordActivity;

/**
 * 設定画面のカスタマイズ
 */
public class DevSettingActivityCM extends DevSettingActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //温湿度アラーム
        sivHumitureAlarm.setVisibility(View.VISIBLE);
        //ミラー
        mSivMirror.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after the base logic so these settings win over it, including the mirror row that
     * useAltLayout would otherwise hide.
     */
    @Override
    public void setDevice(Device newDevice, DevCap v) {
        super.setDevice(newDevice, v);
        // クラウド
        mLlPartCloud.setVisibility(View.GONE);
        // TFカード
        if (v!=null && v.isSupportRecord) {
            mSivTfRecord.setVisibility(View.GONE);
            // 新TFカード
            mSivTfRecordClickItem.setVisibility(View.VISIBLE);
            mSivTfRecordClickItem.setOnClickListener(tfRecordClickListener);
        }
        // 温度通知アラーム
        mSivTempAlarm.setVisibility(View.GONE);
        // 温湿度アラーム
        sivHumitureAlarm.setVisibility(View.VISIBLE);
        //ミラー
        mSivMirror.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the TF recording screen for the current device; setDevice attaches it only when
     * recording is supported.
     */
    View.OnClickListener tfRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TFRecordActivity.start(DevSettingActivityCM.this,presenter.deviceId);
        }
    };


    @Override
    @OnClick({R.id.siv_wifi_setting, R.id.siv_cloud, R.id.siv_gallery, R.id.siv_del_dev, R.id.back_img,
            R.id.siv_soothing_music, R.id.siv_light_time, R.id.siv_dev_info,
            R.id.siv_share, R.id.siv_time_setting, R.id.siv_temp_alarm,
            R.id.siv_move_motion, R.id.siv_audio_motion,R.id.siv_call_mode,
            R.id.siv_alexa,R.id.siv_humiture_alarm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.siv_humiture_alarm:
                HumitureSettingActivity.start(this,presenter.deviceId);
                break;
            default:
                super.onClick(v);
                break;
        }
    }


}
