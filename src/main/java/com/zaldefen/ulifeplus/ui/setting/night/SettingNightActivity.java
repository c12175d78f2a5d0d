/*
 * Night-vision setting screen offering three items that act as one choice: night vision on, off,
 * or automatic. handleIntent copies the starting values from the intent into the presenter, and
 * initViews selects the matching item through applyNightMode. Selecting an item clears the other
 * two and asks the presenter to send that mode to the device. Leaving by the back arrow or the
 * back key returns the presenter's confirmed nightSwitch and autoMode values as the activity
 * result.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;

/**
 * 夜视页面
 */
public class SettingNightActivity extends BaseActivity<SettingNightPresenter>
        implements SettingNightView, SettingItemView.OnCheckedChangeListener {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    /**
     * These three items form the on, off and auto choice; onCheckedChanged keeps at most one of
     * them selected by user action.
     */
    @BindView(R.id.siv_night_switch)
    SettingItemView mSivNightSwitch;
    @BindView(R.id.siv_night_switch_off)
    SettingItemView mSivNightSwitchOff;
    @BindView(R.id.siv_night_auto)
    SettingItemView mSivNightAuto;
    @BindView(R.id.right_text)
    TextView mRightText;

    /**
     * Passes the device id and both current values as extras, then launches SettingNightActivityCM
     * for a result with request code 1001. saveAndFinish returns the values under the same
     * "nightSwitch" and "auto" keys.
     */
    public static void start(Activity context, String deviceID, int nightSwitchState, int autoMode) {
        Intent starter = new Intent(context, SettingNightActivityCM.class);
        starter.putExtra("EXTRA_DEVICE_ID", deviceID);
        starter.putExtra("nightSwitch", nightSwitchState);
        starter.putExtra("auto", autoMode);
        context.startActivityForResult(starter, 1001);
    }

    //设置自动调节状态
    @Override
    public void setAutoChecked(boolean opened) {
        mSivNightAuto.setChecked(opened);
    }

    //设置开启夜视调节状态
    @Override
    public void setNightSwitch(boolean opened) {
        mSivNightSwitch.setChecked(opened);
    }

    /**
     * Auto takes precedence over the switch value. For example, (nightSwitch 1, autoMode 1)
     * selects the auto item, (1, 0) selects the on item, and (0, 0) or any non-1 switch value
     * selects the off item. Only the chosen item is set; the others are not touched here.
     */
    @Override
    public void applyNightMode(int nightSwitch, int autoMode) {
        final SettingItemView finalSiv;
        if (autoMode == 1) {
            finalSiv = mSivNightAuto;
        } else if (nightSwitch == 1) {
            finalSiv = mSivNightSwitch;
        } else if (nightSwitch != 1) {
            finalSiv = mSivNightSwitchOff;
        } else {
            return;
        }
        finalSiv.setChecked(true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra defaults to 0, so a bare intent shows the off item.
        presenter.nightSwitch = intent.getIntExtra("nightSwitch", 0);
        presenter.autoMode = intent.getIntExtra("auto", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_night;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_night);
        mRightImg.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);
        mSivNightAuto.setOnCheckedChangeListener(this);
        mSivNightSwitch.setOnCheckedChangeListener(this);
        mSivNightSwitchOff.setOnCheckedChangeListener(this);

        // Relies on handleIntent having already filled the presenter fields.
        applyNightMode(presenter.nightSwitch, presenter.autoMode);
    }

    @Override
    public void onCheckedChanged(SettingItemView view, boolean checked) {
        // Unchecked events are ignored, so clearing the other two items below can never send a
        // second command, even if that clearing reports a change.
        if (!checked)
            return;

        // Each item maps to a (open, auto) pair: on sends (true, false), auto sends (false, true),
        // and off sends (false, false).
        switch (view.getId()) {
            case R.id.siv_night_switch:
                if (checked) {
                    mSivNightAuto.setChecked(false);
                    mSivNightSwitchOff.setChecked(false);
                }
                presenter.sendNightSwitch(true, false);
                break;
            case R.id.siv_night_auto:
                if (checked) {
                    mSivNightSwitch.setChecked(false);
                    mSivNightSwitchOff.setChecked(false);
                }
                presenter.sendNightSwitch(false, true);
                break;
            case R.id.siv_night_switch_off:
                if (checked) {
                    mSivNightAuto.setChecked(false);
                    mSivNightSwitch.setChecked(false);
                }
                presenter.sendNightSwitch(false, false);
                break;
        }
    }

    @Override
    public void setRightTextHidden(boolean hide) {
        mRightText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.back_img, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                break;
            case R.id.back_img:
                saveAndFinish();
                break;
        }
    }


    /**
     * The result carries the presenter's confirmed values. Those change only after a successful
     * set reply, so a choice the device has not yet confirmed or has rejected is not returned.
     */
    public void saveAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("nightSwitch", presenter.nightSwitch);
        intent.putExtra("auto", presenter.autoMode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key is routed through saveAndFinish so a result is always set before finishing.
        // saveAndFinish calls finish() itself.
        saveAndFinish();
    }
}
