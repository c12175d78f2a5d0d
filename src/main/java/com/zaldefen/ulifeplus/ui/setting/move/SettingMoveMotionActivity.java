/*
 * Edits a camera's motion detection settings: an on/off switch, a sensitivity level, a grid of
 * detection regions, and a preview image. initViews asks the presenter to load the current values,
 * which come back through setMotionSettings and showPreview. Any edit by the user makes the save
 * text visible. Saving passes the switch, level and region states to the presenter. Leaving the
 * screen compares those states with the presenter's last confirmed values to decide whether to ask
 * about unsaved changes.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;
import com.zaldefen.ulifeplus.views.SettingItemView;

import java.io.File;

public class SettingMoveMotionActivity extends BaseActivity<SettingMoveMotionPresenter> implements SettingMoveMotionView, SettingItemView.OnCheckedChangeListener, MotionLevelView.OnMotionLevelChangedListener, MoveMotionSelectView.OnViewItemSelectedChangedListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.mlv_move)
    MotionLevelView mMlvMove;
    @BindView(R.id.mmsv_select_view)
    MoveMotionSelectView mMmsvSelectView;
    @BindView(R.id.btn_select_all)
    Button mBtnSelectAll;
    @BindView(R.id.siv_move_switch)
    SettingItemView mSivMoveSwitch;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.tv_move_description)
    TextView mTvMoveDescription;
    @BindView(R.id.iv_selected_view)
    ImageView mIvSelectedView;

    /**
     * Starts SettingMoveMotionActivityCM with the device id under EXTRA_DEVICE_ID.
     */
    public static void launch(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SettingMoveMotionActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_move_motion);
        mRightText.setText(R.string.save);
        // The save text starts out visible. setRightTextHidden hides it only after the presenter
        // reports a successful save.
        mRightText.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);

        presenter.loadMotionSettings();
        // Each of the three listeners only reveals the save text; the edited values are read from
        // the views when saving or leaving.
        mSivMoveSwitch.setOnCheckedChangeListener(this);
        mMlvMove.setOnMotionLevelChangedListener(this);
        mMmsvSelectView.setOnViewItemSelectedChangedListener(this);
    }

    @Override
    public void showPreview(String preview) {
        File f = new File(preview);
        // the file's modification time keys the image cache, so a newer file is reloaded
        String signature = f.exists() ? "" + f.lastModified() : "";
        DrawableRequestBuilder<String> request = Glide.with(this).load(preview);
        // The device icon shows while the image loads and also when the file cannot be loaded.
        request.placeholder(R.drawable.ic_fg_device_item);
        request.signature(new StringSignature(signature));
        request.crossFade(300);
        request.error(R.drawable.ic_fg_device_item);
        request.into(mIvSelectedView);
        // FIT_XY stretches the preview to the view's bounds regardless of its aspect ratio.
        mIvSelectedView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void onViewItemSelected(View view, int position) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(SettingItemView view, boolean isChecked) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightTextHidden(boolean hidden) {
        mRightText.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMotionSettings(boolean on, int level, boolean[] regions) {
        mSivMoveSwitch.setChecked(on);
        mMlvMove.setLevel(level);
        mMmsvSelectView.setSelectedItems(regions);

    }

    @Override
    public void onLevelChanged(View v, int level) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_move_motion;
    }

    @Override
    public void onBackPressed() {
        // Reads the current region states from the grid so the presenter can compare them element
        // by element with the last loaded or saved ones.
        boolean[] selectedStatus = this.mMmsvSelectView.getViewItemSelectedStatus();
        if (presenter.isChanged(mSivMoveSwitch.isChecked(), mMlvMove.getLevel(), selectedStatus)) {
            // When the is_voxx resource is true, unsaved changes are dropped without a prompt.
            if (getResources().getBoolean(R.bool.is_voxx)) {
                finish();
            } else {
                CommonUtils.showConfirmDialog(this, getString(R.string.save_dialog_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm saves instead of finishing directly; the presenter closes the
                        // screen only once the device reports success.
                        saveSettings();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Discarding closes the screen without sending anything to the device.
                        finish();
                    }
                });
            }
        } else {
            // Nothing changed, so the default back handling applies.
            super.onBackPressed();
        }
    }

    private void saveSettings() {
        boolean[] selectedStatus = this.mMmsvSelectView.getViewItemSelectedStatus();
        presenter.applyMotionSettings(mSivMoveSwitch.isChecked(), mMlvMove.getLevel(), selectedStatus);
    }

    @OnClick({R.id.back_img, R.id.btn_select_all, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The back arrow goes through the same unsaved-changes check as the hardware back
                // key.
                onBackPressed();
                break;
            case R.id.right_text:
                saveSettings();
                break;
            case R.id.btn_select_all:
                mRightText.setVisibility(View.VISIBLE);
                // Toggles the grid: when every region is selected this clears them all, otherwise
                // it selects them all.
                mMmsvSelectView.setSelectAll(!mMmsvSelectView.isAllSelected());
                break;
        }
    }
}
