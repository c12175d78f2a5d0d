/*
 * Collects the Wi-Fi name and password used to add a device, letting the user open the system
 * Wi-Fi settings. On each resume and after each permission result it asks the presenter for the
 * current network, and the presenter fills the SSID field through showSsid. The next-step button
 * is enabled only while that field has text. Pressing it passes both fields to the presenter's
 * submitWifiConfig, which calls goNextStep with the stored add type. On API 24 and above, resuming
 * with the GPS provider off shows a dialog whose OK closes the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.DeviceUtils;
import com.zaldefen.ulifeplus.util.PermissionUtils;
import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;

public class ConfigWifiActivity extends BaseActivity<ConfigWifiPresenter> implements ConfigWifiView, TextWatcher {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView  mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    /**
     * A TextView, not an EditText: the SSID is filled from the current network by showSsid rather
     * than typed.
     */
    @BindView(R.id.et_wifi_ssid)
    TextView  mEtWifiSsid;
    @BindView(R.id.ibtn_wifi_ssid)
    ImageButton mIbtnWifiSsid;
    @BindView(R.id.et_wifi_psw)
    EditText  mEtWifiPsw;
    @BindView(R.id.btn_add_dev_next_step)
    Button    mBtnAddDevNextStep;
    @BindView(R.id.tv_wifi_notice)
    TextView  mTvWifiNotice;
    @BindView(R.id.cbox_showPwd)
    CheckBox  mCboxShowPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_wifi;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.setting_wifi);

        // Both fields share this activity as watcher, but afterTextChanged checks only the SSID,
        // so password edits just repeat that check.
        mEtWifiSsid.addTextChangedListener(this);
        mEtWifiPsw.addTextChangedListener(this);

        setupNoticeLink();
        mCboxShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swapping the transformation method moves the cursor, so the next lines put it
                // back after the text, e.g. at 6 for a password of six characters.
                mEtWifiPsw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String pwd = mEtWifiPsw.getText().toString().trim();
                mEtWifiPsw.setSelection(TextUtils.isEmpty(pwd) ? 0 : pwd.length());
            }
        });
        mEtWifiPsw.requestFocus();

        PermissionUtils.showLocationTip(this);
    }

    /**
     * Styles the clickable part of the notice with a fixed size and color and no underline;
     * ConfigWifiActivityCM overrides it.
     */
    public void updateTextPaint(TextPaint textPaint) {
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.w_36px));
        textPaint.setColor(getResources().getColor(R.color._736d90));
        textPaint.setUnderlineText(false);
    }

    /**
     * Turns the last occurrence of the link text inside the notice text into a span that opens the
     * Wi-Fi settings. The notice string must contain the link string, because lastIndexOf returns
     * -1 otherwise and setSpan rejects a negative start. Example: a 40-character notice ending in
     * a 10-character link gives i = 30 and a span over 30..40.
     */
    public void setupNoticeLink() {
        String str = getString(R.string.add_dev_config_wifi);
        String linkStr = getString(R.string.add_dev_config_wifi_click);
        int len = linkStr.length();
        int i = str.lastIndexOf(linkStr);

        SpannableString spannable = new SpannableString(str);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                updateTextPaint(ds);
            }
        };

        spannable.setSpan(clickSpan, i, i + len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appends rather than sets, so the notice follows any text the view already holds.
        mTvWifiNotice.append(spannable);
        // Without a LinkMovementMethod, touches on the TextView never reach the ClickableSpan.
        mTvWifiNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String tempStr = mEtWifiSsid.getText().toString();
        // Any non-empty text enables the button, including text of only spaces.
        mBtnAddDevNextStep.setEnabled(!TextUtils.isEmpty(tempStr));
    }

    @Override
    public void showSsid(String ssid) {
        mEtWifiSsid.setText(ssid);
    }

    @Override
    public void goNextStep(int addType) {
        // Add types other than 1 and 2 leave the screen where it is.
        if (1 == addType || 2 == addType) {
            openActivity(ScanDevInfoActivityCM.class);
        }
    }

    @OnClick({R.id.back_img, R.id.btn_add_dev_next_step, R.id.ibtn_wifi_ssid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_add_dev_next_step:
                String ssid = mEtWifiSsid.getText().toString();
                // The password is sent untrimmed, so leading and trailing spaces count toward the
                // presenter's 64-character limit.
                String pwd = mEtWifiPsw.getText().toString();

                presenter.submitWifiConfig(ssid, pwd);
                break;
            case R.id.ibtn_wifi_ssid:
                // The SSID field is refreshed by onResume after the user comes back from settings.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Re-reads the network so the SSID field reflects the state after the permission answer.
        int netType = DeviceUtils.getNetType(this);
        presenter.notifyNetChanged(netType);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check runs on every resume, so the dialog appears again each time the screen returns
        // while GPS stays off.
        if (Build.VERSION.SDK_INT >= 24) {
            LocationManager locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS未开启
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Notice");
                builder.setMessage(R.string.location_permission_tip);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        finish();
                    }
                });
                builder.show();
            }
        }

        // Also covers the return from the Wi-Fi settings screen, where the user may have joined
        // another network.
        int netType = DeviceUtils.getNetType(this);
        presenter.notifyNetChanged(netType);
    }

}
