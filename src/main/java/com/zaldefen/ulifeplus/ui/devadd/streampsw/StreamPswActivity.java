/*
 * Screen for entering a device's stream password, either changing it (old, new, new again) or
 * setting it (new, new again). initView disables Save and asks the presenter for the mode, and the
 * presenter calls back showModifyPswFields or showSetPswFields to set hints, title and visible
 * rows. Each shown field reports edits to this activity, and afterTextChanged enables Save only
 * while all three fields hold text. Save hands the trimmed texts to presenter.submitPsw, which
 * checks and sends them.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

/**
 * The activity is itself the TextWatcher added to each password field, so one afterTextChanged
 * covers all of them.
 */
public class StreamPswActivity extends BaseActivity<StreamPswPresenter> implements StreamPswView, TextWatcher {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.et_psw_1)
    EditText mEtPsw1;
    @BindView(R.id.ll_stream_psw_1)
    LinearLayout mLlStreamPsw1;
    @BindView(R.id.et_psw_2)
    EditText mEtPsw2;
    @BindView(R.id.ll_stream_psw_2)
    LinearLayout mLlStreamPsw2;

    @BindView(R.id.et_psw_3)
    EditText mEtPsw3;
    @BindView(R.id.ll_stream_psw_3)
    LinearLayout mLlStreamPsw3;



    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * 启动当前Activity
     *
     * @param activity
     * @param type     设置直播密码类型
     * @param deviceId 设备id
     */
    public static void start(Activity activity, int type, String deviceId) {
        // The type extra is read by the presenter's loadPswMode, where 1002 means modify, 1001
        // means set, and a missing extra falls back to 1002.
        Intent intent = new Intent(activity, StreamPswActivity.class);
        intent.putExtra("TYPE_ST_PSW", type);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //默认按钮不可用
        mBtnSave.setEnabled(false);
        //显示界面
        presenter.loadPswMode();

    }

    @Override
    public void showModifyPswFields() {
        mEtPsw1.setHint(R.string.enter_old_psw);
        // Every field this method shows is watched, so typing in any of them re-runs the Save
        // check.
        mEtPsw1.addTextChangedListener(this);

        mEtPsw2.setHint(R.string.enter_new_psw);
        mEtPsw2.addTextChangedListener(this);

        mEtPsw3.setHint(R.string.enter_new_psw_again);
        mEtPsw3.addTextChangedListener(this);
        mLlStreamPsw1.setVisibility(View.VISIBLE);
        mLlStreamPsw2.setVisibility(View.VISIBLE);
        mLlStreamPsw3.setVisibility(View.VISIBLE);

        mTextTitle.setText(getString(R.string.modify_dev_psw));
    }

    @Override
    public void showSetPswFields() {
        // In set mode the first field takes the new password and the second its repeat.
        mEtPsw1.setHint(R.string.enter_new_psw);
        mEtPsw1.addTextChangedListener(this);

        mEtPsw2.setHint(R.string.enter_new_psw_again);
        mEtPsw2.addTextChangedListener(this);

        mLlStreamPsw1.setVisibility(View.VISIBLE);
        mLlStreamPsw2.setVisibility(View.VISIBLE);
        // The hidden third field is filled with text so the all-three check in afterTextChanged
        // passes on the two visible fields alone; the presenter's set branch never reads the third
        // value.
        mEtPsw3.setText("hint");
        mLlStreamPsw3.setVisibility(View.GONE);


        mTextTitle.setText("设置视频密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_psw;
    }

    @OnClick({R.id.back_img, R.id.btn_save})
    public void onClick(View view) {
        // Back closes the screen; Save goes to the presenter, which chooses what to send from the
        // mode it stored.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_save: {
                // Values are trimmed here, so the presenter compares and sends them without
                // surrounding spaces.
                String newPsw1 = mEtPsw1.getText().toString().trim();
                String newPsw2 = mEtPsw2.getText().toString().trim();
                String newPsw3 = mEtPsw3.getText().toString().trim();
                presenter.submitPsw(newPsw1, newPsw2, newPsw3);
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        String psw1 = mEtPsw1.getText().toString().trim();
        String psw2 = mEtPsw2.getText().toString().trim();
        String psw3 = mEtPsw3.getText().toString().trim();

        // Example in modify mode: old "abc", new "123", repeat "" gives false, so Save stays
        // disabled until the repeat field holds text.
        boolean enable = !TextUtils.isEmpty(psw1) && !TextUtils.isEmpty(psw2) && !TextUtils.isEmpty(psw3);
        mBtnSave.setEnabled(enable);

    }
}
