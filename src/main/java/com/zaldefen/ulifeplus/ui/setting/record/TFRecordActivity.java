/*
 * Shows and changes one on/off recording setting of a device, using TFRecordPresenter to load and
 * save it. initViews sets up the title, the save text, the switch listener and a description with
 * an inline image, then asks the presenter for the current state, which comes back through
 * onRecordStateLoaded. Tapping the save text, or leaving with back, sends the switch state through
 * saveRecord. finishAfterSave is set only from the confirm dialog and makes the next presenter
 * callback close the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class TFRecordActivity extends BaseActivity<TFRecordPresenter> implements TFRecordView, SettingItemView.OnCheckedChangeListener {


    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.siv_tf_record)
    SettingItemView sivTfRecord;

    @BindView(R.id.tv_tf_description)
    TextView tv_tf_description;

    /**
     * Set only when the user confirms saving in the back dialog. After that, either onSaveFinished
     * or onRecordStateLoaded closes the activity, and the presenter also calls onRecordStateLoaded
     * when a save fails.
     */
    boolean finishAfterSave = false;

    public static void start(Activity activity, String deviceID) {
        Intent intent = new Intent(activity, TFRecordActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceID);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.setting_tf_record);
        mRightText.setText(R.string.save);
        mRightText.setVisibility(View.VISIBLE);
        sivTfRecord.setOnCheckedChangeListener(this);
        // the img src is a drawable resource id, resolved by the ImageGetter below
        String str = this.getResources().getString(R.string.tf_description)+"<img src='2131231336'>";
        // Html.fromHtml calls the ImageGetter for the img tag. parseInt turns the src text into
        // the int resource id, and the drawable is drawn at two thirds of its intrinsic size with
        // integer division, e.g. 60x90 becomes 40x60.
        tv_tf_description.setText(Html.fromHtml(str, new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable d = ContextCompat.getDrawable(TFRecordActivity.this, id);
                d.setBounds(0, 0, d.getIntrinsicWidth() * 2 / 3, d.getIntrinsicHeight() * 2 / 3);
                return d;
            }
        }, null));
        // The state arrives later through onRecordStateLoaded, not as a return value.
        presenter.loadRecordParams();

    }

    @Override
    public void onCheckedChanged(SettingItemView settingItemView, boolean isChange) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveFinished(boolean isUlife) {
        if (finishAfterSave) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tf_record;
    }


    @Override
    public void onRecordStateLoaded(boolean recordOn) {
        sivTfRecord.setChecked(recordOn);
        if (finishAfterSave) {
            finish();
        }
    }

    public void saveRecord() {
        presenter.setRecord(sivTfRecord.isChecked());
    }

    @OnClick({R.id.back_img, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                this.onBackPressed();
                break;
            case R.id.right_text:
                saveRecord();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The is_voxx flag picks between saving silently before leaving and asking the user first.
        // In this branch the save command is sent and the screen closes at once, without waiting
        // for the result.
        if (getResources().getBoolean(R.bool.is_voxx)) {//不需提示保存对话框,直接发命令保存后再退出
            if (presenter.isChanged(sivTfRecord.isChecked())) {
                saveRecord();
            }
            super.onBackPressed();
        } else {
            if (presenter.isChanged(sivTfRecord.isChecked())) {
                // Confirm sets finishAfterSave and then saves, so the screen closes only after the
                // presenter reports back. The other button closes at once and drops the change.
                CommonUtils.showConfirmDialog(this,getString(R.string.save_dialog_title), v -> {
                    finishAfterSave = true;
                    saveRecord();

                }, v -> finish());
            } else {
                super.onBackPressed();
            }
        }

    }

}
