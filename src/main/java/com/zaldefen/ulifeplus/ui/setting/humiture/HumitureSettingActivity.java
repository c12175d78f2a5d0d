/*
 * Edits alarm thresholds for temperature, humidity and WBGT. Each category has a range seekbar and
 * two switches for its min and max alarms. On every resume the presenter loads the values from the
 * device and calls the showXxxSetting methods, which replace the held setting objects and fill the
 * widgets. The seekbar and switch listeners write user changes back into those same objects, and
 * Save hands all three to the presenter. initViews creates empty settings, so the listeners and
 * Save have targets before the first load reply arrives.
 */
package com.zaldefen.ulifeplus.ui.setting.humiture;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.listener.RangeSeekbarListener;
import com.zaldefen.ulifeplus.views.widgets.CrystalRangeSeekbar;
import com.suke.widget.SwitchButton;

/**
 * The generic type makes mPresenter a HumitureSettingPresenter, whose loadSettings and
 * saveSettings this screen calls.
 */
public class HumitureSettingActivity extends BaseActivity<HumitureSettingPresenter> implements HumitureSettingView {
    @BindView(R.id.tv_temp_min)
    TextView tv_temp_min;

    @BindView(R.id.tv_temp_max)
    TextView tv_temp_max;

    @BindView(R.id.rsb_temp)
    CrystalRangeSeekbar rsb_temp;

    @BindView(R.id.tv_humidity_min)
    TextView tv_humidity_min;

    @BindView(R.id.tv_humidity_max)
    TextView tv_humidity_max;

    @BindView(R.id.rsb_humidity)
    CrystalRangeSeekbar rsb_humidity;

    @BindView(R.id.right_text)
    TextView mRightText;


    @BindView(R.id.tv_wbgt_min)
    TextView tv_wbgt_min;

    @BindView(R.id.tv_wbgt_max)
    TextView tv_wbgt_max;

    @BindView(R.id.rsb_wbgt)
    CrystalRangeSeekbar rsb_wbgt;


    @BindView(R.id.sb_switch_wbgt_max)
    SwitchButton sb_switch_wbgt_max;
    @BindView(R.id.sb_switch_wbgt_min)
    SwitchButton sb_switch_wbgt_min;

    @BindView(R.id.sb_switch_humidity_max)
    SwitchButton sb_switch_humidity_max;

    @BindView(R.id.sb_switch_humidity_min)
    SwitchButton sb_switch_humidity_min;

    @BindView(R.id.sb_switch_temp_min)
    SwitchButton sb_switch_temp_min;

    @BindView(R.id.sb_switch_temp_max)
    SwitchButton sb_switch_temp_max;

    /**
     * These objects are edited in place and sent on Save. Each load reply swaps in the presenter's
     * own objects, so edits change the presenter's copies directly.
     */
    HumiditySetting humiditySetting;
    TempSetting tempSetting;

    WbgtSetting wbgtSetting;

    /**
     * Each switch sends its own new state together with its partner's current state, so the
     * category's mode is recomputed from both switches.
     */
    SwitchButton.OnCheckedChangeListener switchListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            switch (view.getId()){
                case R.id.sb_switch_wbgt_min:
                    updateWbgtMode(isChecked,sb_switch_wbgt_max.isChecked());
                    break;
                case R.id.sb_switch_wbgt_max:
                    updateWbgtMode(sb_switch_wbgt_min.isChecked(),isChecked);
                    break;

                case R.id.sb_switch_temp_min:
                    updateTempMode(isChecked,sb_switch_temp_max.isChecked());
                    break;
                case R.id.sb_switch_temp_max:
                    updateTempMode(sb_switch_temp_min.isChecked(),isChecked);
                    break;

                case R.id.sb_switch_humidity_min:
                    updateHumidityMode(isChecked,sb_switch_humidity_max.isChecked());
                    break;
                case R.id.sb_switch_humidity_max:
                    updateHumidityMode(sb_switch_humidity_min.isChecked(),isChecked);
                    break;
            }
        }
    };

    /**
     * Values are stored with intValue, but the label uses the Number's text, so a Float 25.0 is
     * stored as 25 and shown as "25.0℃".
     */
    RangeSeekbarListener tempRangeListener = new RangeSeekbarListener() {
        @Override
        public void onRangeChanged(Number minValue, Number maxValue) {
            if (tempSetting != null) {
                tempSetting.minValue = minValue.intValue();
                tempSetting.maxValue = maxValue.intValue();
                tv_temp_min.setText(minValue + "℃");
                tv_temp_max.setText(maxValue + "℃");
            }
        }
    };
    RangeSeekbarListener humidityRangeListener = new RangeSeekbarListener() {
        @Override
        public void onRangeChanged(Number minValue, Number maxValue) {
            if (humiditySetting != null) {
                humiditySetting.minValue = minValue.intValue();
                humiditySetting.maxValue = maxValue.intValue();
                tv_humidity_min.setText(minValue + "%");
                tv_humidity_max.setText(maxValue + "%");
            }
        }
    };
    RangeSeekbarListener wbgtRangeListener = new RangeSeekbarListener() {
        @Override
        public void onRangeChanged(Number minValue, Number maxValue) {
            if (wbgtSetting != null) {
                wbgtSetting.minValue = minValue.intValue();
                wbgtSetting.maxValue = maxValue.intValue();
                tv_wbgt_min.setText(minValue + "℃");
                tv_wbgt_max.setText(maxValue + "℃");
            }
        }
    };



    /**
     * Launches the CM subclass rather than this class. The device id extra is not read by
     * handleIntent here.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, HumitureSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    public void showTempSetting(TempSetting config) {
        tempSetting = config;
        rsb_temp.setLeftValue((float) config.minValue);
        rsb_temp.setRightValue((float) config.maxValue);
        tv_temp_min.setText((int) config.minValue + "℃");
        tv_temp_max.setText((int) config.maxValue + "℃");

        // Modes outside 0 to 3 leave both switches as they were.
        switch (config.alarmMode) {
            case 0:
                sb_switch_temp_max.setChecked(false);
                sb_switch_temp_min.setChecked(false);
                break;
            case 1:
                sb_switch_temp_max.setChecked(true);
                sb_switch_temp_min.setChecked(false);
                break;
            case 2:
                sb_switch_temp_max.setChecked(false);
                sb_switch_temp_min.setChecked(true);
                break;
            case 3:
                sb_switch_temp_max.setChecked(true);
                sb_switch_temp_min.setChecked(true);
                break;
        }
    }
    @Override
    public void showWbgtSetting(WbgtSetting config) {
        // Same mapping as the temperature case, with WBGT labels also shown in ℃.
        wbgtSetting = config;
        rsb_wbgt.setLeftValue((float) config.minValue);
        rsb_wbgt.setRightValue((float) config.maxValue);
        tv_wbgt_min.setText((int) config.minValue + "℃");
        tv_wbgt_max.setText((int) config.maxValue + "℃");
        switch (config.alarmMode) {
            case 0:
                sb_switch_wbgt_max.setChecked(false);
                sb_switch_wbgt_min.setChecked(false);
                break;
            case 1:
                sb_switch_wbgt_max.setChecked(true);
                sb_switch_wbgt_min.setChecked(false);
                break;
            case 2:
                sb_switch_wbgt_max.setChecked(false);
                sb_switch_wbgt_min.setChecked(true);
                break;
            case 3:
                sb_switch_wbgt_max.setChecked(true);
                sb_switch_wbgt_min.setChecked(true);
                break;
        }
    }

    @Override
    public void showHumiditySetting(HumiditySetting humInfo) {
        // Same mapping as the temperature case, but the labels use %.
        humiditySetting = humInfo;
        rsb_humidity.setLeftValue((float) humInfo.minValue);
        rsb_humidity.setRightValue((float) humInfo.maxValue);
        tv_humidity_min.setText((int) humInfo.minValue + "%");
        tv_humidity_max.setText((int) humInfo.maxValue + "%");

        switch (humInfo.alarmMode) {
            case 0:
                sb_switch_humidity_max.setChecked(false);
                sb_switch_humidity_min.setChecked(false);
                break;
            case 1:
                sb_switch_humidity_max.setChecked(true);
                sb_switch_humidity_min.setChecked(false);
                break;
            case 2:
                sb_switch_humidity_max.setChecked(false);
                sb_switch_humidity_min.setChecked(true);
                break;
            case 3:
                sb_switch_humidity_max.setChecked(true);
                sb_switch_humidity_min.setChecked(true);
                break;
        }
    }

    // alarm mode: 0 = off, 1 = max only, 2 = min only, 3 = min and max
    public void updateHumidityMode(boolean min,boolean max){
        if (min && max) {
            humiditySetting.alarmMode = 3;
        }
        if (!min && max) {
            humiditySetting.alarmMode = 1;
        }
        if (min && !max) {
            humiditySetting.alarmMode = 2;
        }
        if (!min && !max) {
            humiditySetting.alarmMode = 0;
        }
    }

    /**
     * Same mapping for temperature. For example, only max on gives 1.
     */
    public void updateTempMode(boolean min,boolean max){
        if (min && max) {
            tempSetting.alarmMode = 3;
        }
        if (!min && max) {
            tempSetting.alarmMode = 1;
        }
        if (min && !max) {
            tempSetting.alarmMode = 2;
        }
        if (!min && !max) {
            tempSetting.alarmMode = 0;
        }
    }

    /**
     * Same mapping for WBGT. Both switches off gives 0.
     */
    public void updateWbgtMode(boolean min,boolean max){
        if (min && max) {
            wbgtSetting.alarmMode = 3;
        }
        if (!min && max) {
            wbgtSetting.alarmMode = 1;
        }
        if (min && !max) {
            wbgtSetting.alarmMode = 2;
        }
        if (!min && !max) {
            wbgtSetting.alarmMode = 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_humiture_setting;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitleText(R.string.humiture_setting);
        mRightText.setText(R.string.save);
        // The listeners are attached before the settings exist, and the null checks in the range
        // listeners cover that gap.
        rsb_temp.setOnRangeSeekbarChangeListener(tempRangeListener);
        rsb_humidity.setOnRangeSeekbarChangeListener(humidityRangeListener);
        rsb_wbgt.setOnRangeSeekbarChangeListener(wbgtRangeListener);

        // Empty placeholders keep the switch handlers and Save from dereferencing null before the
        // device replies.
        tempSetting = new TempSetting();
        humiditySetting = new HumiditySetting();
        wbgtSetting = new WbgtSetting();
        sb_switch_wbgt_max.setOnCheckedChangeListener(switchListener);
        sb_switch_wbgt_min.setOnCheckedChangeListener(switchListener);
        sb_switch_temp_min.setOnCheckedChangeListener(switchListener);
        sb_switch_temp_max.setOnCheckedChangeListener(switchListener);
        sb_switch_humidity_max.setOnCheckedChangeListener(switchListener);
        sb_switch_humidity_min.setOnCheckedChangeListener(switchListener);

    }

    /**
     * Save sends the current objects whether or not anything changed. Back closes the screen
     * without saving.
     */
    @OnClick({R.id.right_text, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                mPresenter.saveSettings(tempSetting, humiditySetting,wbgtSetting);
                break;
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a reply replaces any unsaved edits made before the screen
        // was left.
        mPresenter.loadSettings();
    }

}
