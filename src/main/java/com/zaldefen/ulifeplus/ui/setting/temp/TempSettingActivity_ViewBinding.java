/*
 * Attaches the activity's view fields to views looked up by id under a source view, and routes
 * clicks on four of them to onViewClicked; unbind undoes both. ButterKnife's findRequiredView and
 * findRequiredViewAsType throw with the given description when a view is missing or has the wrong
 * type, so binding stops at the first bad id. The four clickable views are kept so unbind can
 * clear their listeners. The target is nulled first, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.suke.widget.SwitchButton;

public class TempSettingActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private TempSettingActivity target;

    /**
     * The clickable views are kept here because unbind still needs them to remove listeners after
     * the target's own fields have been nulled.
     */
    private View backImgView;

    private View rightTextView;

    private View upperLimitView;

    private View lowerLimitView;

    /**
     * Must run on the UI thread. Fields are assigned in order, so a missing view leaves the
     * earlier fields set and the later ones null.
     */
    @UiThread
    public TempSettingActivity_ViewBinding(TempSettingActivity target, View source) {

        this.target = target;

        // The lookup and the cast are separate steps because this view needs both a field and a
        // click listener; the description names both uses for the error message.
        View backImg = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(backImg, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.backImgView = backImg;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the next frame, so a fast double tap on the right text cannot save twice or toggle
        // edit mode twice.
        backImg.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        // Views with no listener are looked up and cast in a single call.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        View rightText = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(rightText, R.id.right_text, "field 'mRightText'", TextView.class);
        this.rightTextView = rightText;
        rightText.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.mRadioGroupUnit = Utils.findRequiredViewAsType(source, R.id.radioGroup_unit, "field 'mRadioGroupUnit'", RadioGroup.class);
        target.mTvUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_upper_limit, "field 'mTvUpperLimit'", TextView.class);
        target.mSwitchButtonUpperLimit = Utils.findRequiredViewAsType(source, R.id.switch_button_upper_limit, "field 'mSwitchButtonUpperLimit'", SwitchButton.class);
        target.mTvLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_lower_limit, "field 'mTvLowerLimit'", TextView.class);
        target.mSwitchButtonLowerLimit = Utils.findRequiredViewAsType(source, R.id.switch_button_lower_limit, "field 'mSwitchButtonLowerLimit'", SwitchButton.class);
        target.mTvSetTempTip = Utils.findRequiredViewAsType(source, R.id.tv_set_temp_tip, "field 'mTvSetTempTip'", TextView.class);
        target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'mWheelPicker'", WheelPicker.class);
        target.mPickerLayout = Utils.findRequiredViewAsType(source, R.id.pickerLayout, "field 'mPickerLayout'", LinearLayout.class);
        target.mRadioBtnUpperLimit = Utils.findRequiredViewAsType(source, R.id.radioBtn_upperLimit, "field 'mRadioBtnUpperLimit'", RadioButton.class);
        target.mRadioBtnLowerLimit = Utils.findRequiredViewAsType(source, R.id.radioBtn_lowerLimit, "field 'mRadioBtnLowerLimit'", RadioButton.class);
        target.mRadioGroupTempLimitSet = Utils.findRequiredViewAsType(source, R.id.radioGroup_tempLimitSet, "field 'mRadioGroupTempLimitSet'", RadioGroup.class);
        target.mTvCurrentUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentUpperLimit, "field 'mTvCurrentUpperLimit'", TextView.class);
        target.mTvCurrentLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentLowerLimit, "field 'mTvCurrentLowerLimit'", TextView.class);
        target.mLlCurrentTemp = Utils.findRequiredViewAsType(source, R.id.ll_currentTemp, "field 'mLlCurrentTemp'", LinearLayout.class);
        target.mRadioBtnTempC = Utils.findRequiredViewAsType(source, R.id.radioBtn_temp_c, "field 'mRadioBtnTempC'", RadioButton.class);
        target.mRadioBtnTempF = Utils.findRequiredViewAsType(source, R.id.radioBtn_temp_f, "field 'mRadioBtnTempF'", RadioButton.class);
        // The row layouts get their own listeners so that tapping anywhere on a row selects that
        // limit through onViewClicked.
        View upperLimit = Utils.findRequiredView(source, R.id.ll_upperLimit, "field 'mLlUpperLimit' and method 'onViewClicked'");
        target.mLlUpperLimit = Utils.castView(upperLimit, R.id.ll_upperLimit, "field 'mLlUpperLimit'", LinearLayout.class);
        this.upperLimitView = upperLimit;
        upperLimit.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        View lowerLimit = Utils.findRequiredView(source, R.id.ll_lowerLimit, "field 'mLlLowerLimit' and method 'onViewClicked'");
        target.mLlLowerLimit = Utils.castView(lowerLimit, R.id.ll_lowerLimit, "field 'mLlLowerLimit'", LinearLayout.class);
        this.lowerLimitView = lowerLimit;
        lowerLimit.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.mLlTempSet = Utils.findRequiredViewAsType(source, R.id.ll_tempSet, "field 'mLlTempSet'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        TempSettingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated or re-entrant unbind hits the check above instead of acting
        // on a half-cleared object.
        this.target = null;

        // Dropping the view references releases the view tree while the activity object lives on.
        // After this, activity code that reads these fields gets null.
        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightText = null;
        target.mRadioGroupUnit = null;
        target.mTvUpperLimit = null;
        target.mSwitchButtonUpperLimit = null;
        target.mTvLowerLimit = null;
        target.mSwitchButtonLowerLimit = null;
        target.mTvSetTempTip = null;
        target.mWheelPicker = null;
        target.mPickerLayout = null;
        target.mRadioBtnUpperLimit = null;
        target.mRadioBtnLowerLimit = null;
        target.mRadioGroupTempLimitSet = null;
        target.mTvCurrentUpperLimit = null;
        target.mTvCurrentLowerLimit = null;
        target.mLlCurrentTemp = null;
        target.mRadioBtnTempC = null;
        target.mRadioBtnTempF = null;
        target.mLlUpperLimit = null;
        target.mLlLowerLimit = null;
        target.mLlTempSet = null;

        // Each listener is removed from its view because the anonymous listeners keep a reference
        // to the target activity.
        this.backImgView.setOnClickListener(null);
        this.backImgView = null;
        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;
        this.upperLimitView.setOnClickListener(null);
        this.upperLimitView = null;
        this.lowerLimitView.setOnClickListener(null);
        this.lowerLimitView = null;
    }
}
