/*
 * Collects the Wi-Fi SSID, password and a sound frequency choice for adding a device by voice, and
 * hands them to AddVoiceConfigWifiPresenter.submitWifiConfig when next step is pressed. The
 * presenter fills the SSID back through setSsid. The SSID watcher keeps the button enabled only
 * while the trimmed SSID is non-empty. The notice text gains a clickable part that opens the
 * system Wi-Fi settings.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

/**
 * 语音配网->配置WIFI
 */
public class AddVoiceConfigWifiActivity extends BaseActivity<AddVoiceConfigWifiPresenter>
        implements AddVoiceWifiView {

    /**
     * Views are assigned by AddVoiceConfigWifiActivity_ViewBinding and become null when it
     * unbinds.
     */
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_wifi_ssid)
    EditText mEtWifiSsid;
    @BindView(R.id.et_wifi_psw)
    EditText mEtWifiPsw;
    @BindView(R.id.cbox_showPwd)
    CheckBox mCboxShowPwd;
    @BindView(R.id.rg_hz)
    RadioGroup mRgHz;
    @BindView(R.id.btn_add_dev_next_step)
    Button mBtnAddDevNextStep;

    @Override
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_config_wifi;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_dev_by_voice);
        setupNoticeLink();

        mCboxShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // show or hide the password
                mEtWifiPsw.setTransformationMethod(isChecked ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

                // put the cursor at the end
                String text = mEtWifiPsw.getText().toString().trim();
                // The trimmed length never exceeds the full text length, so the cursor index stays
                // within range.
                mEtWifiPsw.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
            }
        });

        // Because setText also fires this watcher, setSsid updates the button too: setSsid(null)
        // empties the field and disables the button.
        mEtWifiSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String ssid = mEtWifiSsid.getText().toString().trim();
                mBtnAddDevNextStep.setEnabled(!TextUtils.isEmpty(ssid));
            }
        });
        // Default choice, which onClick maps to 12000; any other selection gives 1000.
        mRgHz.check(R.id.rbtn_hz_max);
    }

    @Override
    public void setSsid(String ssid) {
        mEtWifiSsid.setText(ssid);
        // The cursor is moved to the end only for a non-empty SSID, while null shows an empty
        // field.
        if (!TextUtils.isEmpty(ssid)) {
            mEtWifiSsid.setSelection(ssid.length());
        }
    }

    /**
     * 提示文字中可点击的部分，点击打开系统WiFi设置
     */
    public void setupNoticeLink() {
        // The span covers the last occurrence of the link text: text "Open settings here" with
        // link "here" gives start 14 and a span from 14 to 18. The notice string must contain the
        // link text, because lastIndexOf would return -1 and setSpan rejects a negative start.
        String text = getString(R.string.add_dev_config_wifi);
        String linkText = getString(R.string.add_dev_config_wifi_click);
        final int len = linkText.length();
        final int start = text.lastIndexOf(linkText);
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with no underline and this screen's own size and
                // color.
                ds.setTextSize(getResources().getDimensionPixelSize(R.dimen.w_36px));
                ds.setColor(getResources().getColor(R.color._736d90));
                ds.setUnderlineText(false);
            }
        }, start, start + len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // append adds to whatever text the layout already put in the view, and the
        // LinkMovementMethod is what lets the clickable span receive taps.
        mTvNotice.append(sp);
        mTvNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.btn_add_dev_next_step)
    public void onClick() {
        String ssid = mEtWifiSsid.getText().toString().trim();
        String wifiPsw = mEtWifiPsw.getText().toString();
        // Any checked button other than rbtn_hz_max, or none at all, selects 1000.
        int voiceHZ = 12000;
        if (mRgHz.getCheckedRadioButtonId() != R.id.rbtn_hz_max) {
            voiceHZ = 1000;
        }
        // The SSID is already trimmed and the password is passed as typed; the presenter validates them.
        presenter.submitWifiConfig(ssid, wifiPsw, voiceHZ);
    }
}
