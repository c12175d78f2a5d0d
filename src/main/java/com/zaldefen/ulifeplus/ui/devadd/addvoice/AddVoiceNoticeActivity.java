/*
 * Intro step of adding a device by voice: the next-step button opens the Wi-Fi entry screen, and
 * the question text opens the animated guide with type 10.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

/**
 * 语音配网 -> 提示
 */
public class AddVoiceNoticeActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @Override
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_notice;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_dev_by_voice);
    }

    /**
     * Type 10 selects the start guide in AddVoiceGifActivity, whose A button leads to the same
     * Wi-Fi screen as the next-step button here.
     */
    @OnClick({R.id.btn_add_dev_next_step, R.id.tv_voice_quest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_dev_next_step:
                openActivity(AddVoiceConfigWifiActivity.class);
                break;
            case R.id.tv_voice_quest:
                AddVoiceGifActivity.start(this, 10);
                break;
        }
    }
}
