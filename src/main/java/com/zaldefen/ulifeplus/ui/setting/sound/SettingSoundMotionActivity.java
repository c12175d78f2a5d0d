/*
 * A settings screen for a device's sound detection: one on/off switch and one level slider, with a
 * save text in the toolbar. initView asks the presenter to fetch the current values, and the
 * presenter pushes them back through the SoundMotionView setters. Tapping save sends the switch
 * state and slider level to the presenter, which hides save and closes the screen only after the
 * device reports success. Going back compares the controls with the presenter's last confirmed
 * values. If they differ, the screen either closes at once (when the is_voxx boolean resource is
 * true) or asks whether to save first.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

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
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingSoundMotionActivity extends BaseActivity<SettingSoundMotionPresenter> implements SoundMotionView,
        SettingItemView.OnCheckedChangeListener, MotionLevelView.OnMotionLevelChangedListener {

    /**
     * These fields are set by SettingSoundMotionActivity_ViewBinding, and they are null before
     * binding and after unbind.
     */
    @BindView(R.id.back_img)   ImageView       mBackImg;
    @BindView(R.id.text_title)    TextView     mTextTitle;
    @BindView(R.id.siv_sound_switch)SettingItemView mSivSoundSwitch;
    @BindView(R.id.mlv_sound)     MotionLevelView   mMlvSound;
    @BindView(R.id.right_img)   ImageView       mRightImg;
    @BindView(R.id.right_text)  TextView        mRightText;

    public static void launch(Activity activity, String deviceId)
    {
        Intent intent = new Intent(activity, SettingSoundMotionActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_sound;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_audio_motion);
        mRightText.setText(R.string .save);
        mRightText.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);
        mSivSoundSwitch.setOnCheckedChangeListener(this);
        mMlvSound.setOnMotionLevelChangedListener(this);
        // Shows loading and asks the device for its values; the answer arrives in the presenter's
        // onDevResult, which fills the switch and slider.
        presenter.requestAudioDetect();
    }

    /**
     * Both views reach here through the debouncing listeners set in the view binding.
     */
    @OnClick({R.id.back_img, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                saveSettings();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // hasChanged compares against the presenter's confirmed values, which are false and 0
        // until a read succeeds. For example, switch on at level 50 against confirmed on at 100
        // counts as changed.
        if (presenter.hasChanged(mSivSoundSwitch.isChecked(), mMlvSound.getLevel())) {

            // When the is_voxx resource is true, unsaved edits are dropped without asking.
            if (getResources().getBoolean(R.bool.is_voxx)) {
                finish();
            } else {
                // show alert dialog
                CommonUtils.showConfirmDialog(this, getString(R.string.save_dialog_title),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                // The screen stays open here; the presenter finishes it only when
                                // the device accepts the new values.
                                saveSettings();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining closes the screen and discards the edits.
                                finish();
                            }
                        });
            }
        } else {
            // Nothing differs from the confirmed values, so back behaves normally.
            super.onBackPressed();
        }
    }
    private void saveSettings() {
        // The slider value goes across unchanged, and the presenter maps 100, 50 and anything else
        // to device levels 3, 2 and 1.
        presenter.sendAudioDetect(mSivSoundSwitch.isChecked(), mMlvSound.getLevel());
    }
    @Override
    public void onCheckedChanged(SettingItemView itemView, boolean isActive) {
        // Any user change shows save again, even if the new value equals the confirmed one.
        mRightText.setVisibility(View.VISIBLE);
    }
    @Override
    public void onLevelChanged(View v, int audioLevel) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        mSivSoundSwitch.setChecked(isChecked);
    }

    @Override
    public void setLevel(int level) {
        mMlvSound.setLevel(level);
    }

    @Override
    public void setSaveHidden(boolean isChecked) {
        // Despite the parameter name, true hides the save text and false shows it.
        mRightText.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
