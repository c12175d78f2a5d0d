/*
 * Shows and edits a device's temperature alarm settings. It has a read-only view of the current
 * upper and lower limits, and an edit mode with a unit radio group, an upper/lower choice, two
 * alarm switches and a wheel picker. The presenter loads the settings and pushes them back through
 * showTempInfo, showWheelData, setWheelPosition and showTip. The activity reports radio selections
 * to the presenter and hands it the on-screen values to compare or save. The editable limit text
 * views act as the edit buffer: wheel picks write into them, and saving copies them into the
 * current-limit views. Whether the picker layout is shown is the edit-mode flag that back and
 * right-text handling test.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.connection.data.entity.TempSetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.suke.widget.SwitchButton;

import java.util.List;

public class TempSettingActivity extends BaseActivity<TempSettingPresenter> implements TempSettingView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.radioGroup_unit)
    RadioGroup mRadioGroupUnit;
    @BindView(R.id.tv_upper_limit)
    TextView mTvUpperLimit;
    @BindView(R.id.switch_button_upper_limit)
    SwitchButton mSwitchButtonUpperLimit;
    @BindView(R.id.tv_lower_limit)
    TextView mTvLowerLimit;
    @BindView(R.id.switch_button_lower_limit)
    SwitchButton mSwitchButtonLowerLimit;
    @BindView(R.id.tv_set_temp_tip)
    TextView mTvSetTempTip;
    @BindView(R.id.wheelPicker)
    WheelPicker mWheelPicker;
    @BindView(R.id.pickerLayout)
    LinearLayout mPickerLayout;
    @BindView(R.id.radioBtn_upperLimit)
    RadioButton mRadioBtnUpperLimit;
    @BindView(R.id.radioBtn_lowerLimit)
    RadioButton mRadioBtnLowerLimit;
    @BindView(R.id.radioGroup_tempLimitSet)
    RadioGroup mRadioGroupTempLimitSet;
    @BindView(R.id.tv_currentUpperLimit)
    TextView mTvCurrentUpperLimit;
    @BindView(R.id.tv_currentLowerLimit)
    TextView mTvCurrentLowerLimit;
    @BindView(R.id.ll_currentTemp)
    LinearLayout mLlCurrentTemp;
    @BindView(R.id.radioBtn_temp_c)
    RadioButton mRadioBtnTempC;
    @BindView(R.id.radioBtn_temp_f)
    RadioButton mRadioBtnTempF;
    @BindView(R.id.ll_upperLimit)
    LinearLayout mLlUpperLimit;
    @BindView(R.id.ll_lowerLimit)
    LinearLayout mLlLowerLimit;
    @BindView(R.id.ll_tempSet)
    LinearLayout mLlTempSet;

    /**
     * Starts TempSettingActivityCM rather than this class, passing the device id under the
     * "EXTRA_DEVICE_ID" extra.
     */
    public static void launch(Activity activity, String deviceId) {

        Intent intent = new Intent(activity, TempSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    /**
     * True shows the limit editor and picker and labels the right text "save"; false shows the
     * current limits and labels it "edit". The picker layout becomes INVISIBLE rather than GONE,
     * so it keeps its space, and isShown() turns false, which is how other methods tell which mode
     * is active.
     */
    public void setEditMode(boolean isShowPicker) {

        mRightText.setText(getString(isShowPicker ? R.string.save : R.string.edit));
        mLlCurrentTemp.setVisibility(isShowPicker ? View.GONE : View.VISIBLE);
        mLlTempSet.setVisibility(isShowPicker ? View.VISIBLE : View.GONE);
        mPickerLayout.setVisibility(isShowPicker ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Fills both the current-limit and editable views from one TempSetting and picks the Celsius
     * or Fahrenheit fields by unit. For example, a Fahrenheit upper limit of 95 is shown as 95
     * followed by the Fahrenheit label.
     */
    @Override
    public void showTempInfo(final TempSetting tempInfo) {

        // unit 0 means Celsius
        boolean isCentigrade = tempInfo.unit == 0;
        String unit = getString(isCentigrade ? R.string.temp_setting_centigrade :
                R.string.temp_setting_degrees_F);
        mTvCurrentUpperLimit.setText((isCentigrade ? tempInfo.upperLimitC : tempInfo.upperLimitF) + unit);
        mTvCurrentLowerLimit.setText((isCentigrade ? tempInfo.lowerLimitC : tempInfo.lowerLimitF) + unit);
        // The editable views start as copies of the current ones, so an untouched edit matches the
        // loaded values.
        mTvUpperLimit.setText(mTvCurrentUpperLimit.getText());
        mTvLowerLimit.setText(mTvCurrentLowerLimit.getText());
        // alarm mode: 1 upper only, 2 lower only, 3 both
        mSwitchButtonUpperLimit.setChecked(tempInfo.alarmMode == 3 || tempInfo.alarmMode == 1);
        mSwitchButtonLowerLimit.setChecked(tempInfo.alarmMode == 3 || tempInfo.alarmMode == 2);

        // Listeners are removed before the programmatic check() calls, so restoring the saved unit
        // does not run updateUnit on values that are already in that unit.
        mRadioGroupUnit.setOnCheckedChangeListener(null);
        mRadioGroupTempLimitSet.setOnCheckedChangeListener(null);

        mRadioGroupUnit.check(isCentigrade ? R.id.radioBtn_temp_c : R.id.radioBtn_temp_f);
        // Each reload resets the limit choice to the upper limit.
        mRadioGroupTempLimitSet.check(R.id.radioBtn_upperLimit);
        // Called by hand because the listeners are off. It passes the unit, the selected limit and
        // that limit's text, here always the upper one, the same way the listeners do later.
        presenter.updateSelection(mRadioGroupUnit.getCheckedRadioButtonId(),
                mRadioGroupTempLimitSet.getCheckedRadioButtonId(),
                CommonUtils.getTrimmedText(mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit
                        ? mTvUpperLimit : mTvLowerLimit));

        // Re-attached on every showTempInfo call, replacing the earlier listeners. updateSelection
        // reads the limit text only after updateUnit has returned with both trimmed limits.
        mRadioGroupUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                presenter.updateUnit(checkedId, CommonUtils.getTrimmedText(mTvUpperLimit),
                                     CommonUtils.getTrimmedText(mTvLowerLimit));

                presenter.updateSelection(checkedId, mRadioGroupTempLimitSet.getCheckedRadioButtonId(),
                        CommonUtils.getTrimmedText(mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit
                                ? mTvUpperLimit : mTvLowerLimit));
            }
        });

        // The ternary reads the group's checked id, which already equals checkedId inside this
        // callback.
        mRadioGroupTempLimitSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                presenter.updateSelection(mRadioGroupUnit.getCheckedRadioButtonId(), checkedId,
                        CommonUtils.getTrimmedText(mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit
                                ? mTvUpperLimit : mTvLowerLimit));
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Edit mode is turned off and the title is set before the presenter loads. The wheel listener
     * is attached before refresh() so the first values the presenter delivers are handled.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setEditMode(false);
        mRightText.setVisibility(View.VISIBLE);
        mTextTitle.setText(getString(R.string.setting_temp_alarm));
        mRightText.setText(getString(R.string.edit));

        presenter.loadSettings();

        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                // A pick replaces only the selected limit, and the other one keeps its displayed
                // text. For example, with lower selected and the wheel on "10", upper stays as
                // shown and lower becomes "10". The cast relies on the wheel holding the
                // List<String> given to showWheelData.
                boolean isUpperData = mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit;
                String upper = isUpperData ? (String)data : CommonUtils.getTrimmedText(mTvUpperLimit);
                String lower = !isUpperData ? (String)data : CommonUtils.getTrimmedText(mTvLowerLimit);

                showLimits(upper, lower);
            }
        });

        presenter.refresh();
    }

    @Override
    public void showLimits(String upper, String lower) {

        mTvUpperLimit.setText(upper);
        mTvLowerLimit.setText(lower);
    }

    /**
     * Lets the read-only view show the just-edited values right after a save, without reloading.
     */
    public void showCurrentLimits(String upper, String lower) {

        mTvCurrentUpperLimit.setText(upper);
        mTvCurrentLowerLimit.setText(lower);
    }

    @Override
    public void showWheelData(List<String> dataList) {
        // Wrapping is enabled only from 7 entries up. A 5-entry list, for example, stops at both
        // ends.
        mWheelPicker.setCyclic(dataList.size() >= 7);
        mWheelPicker.setData(dataList);
        mWheelPicker.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_setting;
    }

    /**
     * Compares the on-screen unit, both switch states and both editable limits with what the
     * presenter holds.
     */
    protected boolean hasUnsavedChanges() {

        return presenter.hasChanges(mRadioGroupUnit.getCheckedRadioButtonId(),
                mSwitchButtonUpperLimit.isChecked(), mSwitchButtonLowerLimit.isChecked(),
                CommonUtils.getTrimmedText(mTvUpperLimit), CommonUtils.getTrimmedText(mTvLowerLimit));
    }

    /**
     * Sends the same five on-screen values that hasUnsavedChanges compares to
     * presenter.saveChanges.
     */
    protected void saveSettings() {

        presenter.saveChanges(mRadioGroupUnit.getCheckedRadioButtonId(),
                mSwitchButtonUpperLimit.isChecked(), mSwitchButtonLowerLimit.isChecked(),
                CommonUtils.getTrimmedText(mTvUpperLimit), CommonUtils.getTrimmedText(mTvLowerLimit));
    }

    /**
     * In edit mode, back leaves edit mode instead of closing the screen. If there are changes and
     * is_voxx is false, a dialog either copies the edits to the current view and saves them, or
     * discards them by reloading from the presenter. With no changes it just reloads. Outside edit
     * mode the activity closes as usual.
     */
    @Override
    public void onBackPressed() {

        if (mPickerLayout.isShown()) {
            if (hasUnsavedChanges() && !getResources().getBoolean(R.bool.is_voxx)) {
                CommonUtils.showConfirmDialog(this, getString(R.string.save_dialog_title),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                setEditMode(false);
                                showCurrentLimits(CommonUtils.getTrimmedText(mTvUpperLimit),
                                                  CommonUtils.getTrimmedText(mTvLowerLimit));
                                saveSettings();
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                setEditMode(false);
                                presenter.loadSettings();
                            }
                        });
            } else {
                setEditMode(false);
                presenter.loadSettings();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Wired through the binding class. In edit mode the right text saves with the same steps as
     * the dialog's confirm button; otherwise it enters edit mode. Tapping a limit row checks that
     * row's radio button.
     */
    @OnClick({R.id.back_img, R.id.right_text, R.id.ll_lowerLimit, R.id.ll_upperLimit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                if (mPickerLayout.isShown()) {
                    setEditMode(false);
                    showCurrentLimits(CommonUtils.getTrimmedText(mTvUpperLimit),
                                      CommonUtils.getTrimmedText(mTvLowerLimit));
                    saveSettings();
                } else {
                    setEditMode(true);
                }
                break;
            case R.id.ll_upperLimit:
                mRadioBtnUpperLimit.setChecked(true);
                break;
            case R.id.ll_lowerLimit:
                mRadioBtnLowerLimit.setChecked(true);
                break;
        }
    }

    @Override
    public void setWheelPosition(int wheelPosition) {

        mWheelPicker.setSelectedItemPosition(wheelPosition);
    }

    /**
     * Getters that let the presenter read the trimmed editable limits.
     */
    @Override
    public String getLowerLimit() {

        return CommonUtils.getTrimmedText(mTvLowerLimit);
    }

    @Override
    public String getUpperLimit() {

        return CommonUtils.getTrimmedText(mTvUpperLimit);
    }

    @Override
    public void showTip(String tipInfo) {

        mTvSetTempTip.setText(tipInfo);
    }
}
