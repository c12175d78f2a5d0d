/*
 * Lets the user enter an account, the Wi-Fi SSID and password, and pick WPA, WPA2 or WEP, then
 * shows them as a QR code. initView fills the spinner and sizes the code from the display. The
 * next-step button joins the four values into text and hands it to QrBitmapTask, which reports
 * back through onQrCodeReady. The SSID field is refilled from the current connection on every
 * resume, including after returning from the system Wi-Fi settings that the SSID label opens.
 */
package com.zaldefen.ulifeplus.ui.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.IpAddressUtil;
import com.zaldefen.ulifeplus.util.QrBitmapTask;
import com.zaldefen.ulifeplus.util.SoftInputHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that encodes an account, the Wi-Fi SSID, the password and a security type into a QR code;
 * the bitmap comes back through onQrCodeReady.
 */
public class WifiToolActivity extends BaseActivity<WifiToolPresenter> implements QrBitmapTask.QrCodeCallback {

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;

    @BindView(R.id.et_user)
    EditText et_user;

    @BindView(R.id.et_wifi_ssid)
    EditText et_wifi_ssid;

    @BindView(R.id.et_wifi_psw)
    EditText et_wifi_psw;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.cbox_showPwd)
    CheckBox mCboxShowPwd;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_tool;
    }

    /**
     * Side length in pixels of the square QR bitmap, set once in initView and used for both width
     * and height.
     */
    int qrSize;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("WIFI配网工具");
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        stringArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        List<String> strings = new ArrayList<>();
        strings.add("WPA");
        strings.add("WPA2");
        strings.add("WEP");
        stringArrayAdapter.addAll(strings);
        spinner.setAdapter(stringArrayAdapter);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        qrSize = Math.min(point.x, point.y);
        // The compound multiply truncates back to int: a 1080 x 1920 display gives min 1080, times
        // 0.8, so 864 pixels, which fits the narrower side with a margin.
        qrSize *= 0.8f;

        mCboxShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the transformation method resets the cursor, so the next lines put it
                // at the length of the trimmed text, or at 0 when the field is empty.
                et_wifi_psw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String pwdText = et_wifi_psw.getText().toString().trim();
                et_wifi_psw.setSelection(TextUtils.isEmpty(pwdText) ? 0 : pwdText.length());
            }
        });
    }

    @OnClick({R.id.back_img, R.id.btn_next_step,R.id.tv_wifi_ssid})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.tv_wifi_ssid:
                // An SSID chosen in the system settings is read back by onResume when this screen
                // returns.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
                break;
            case R.id.btn_next_step:
                // Four lines, each ending in a newline, always in the order account, SSID,
                // password, security type. For example, user1, HomeNet, secret and WPA2 become
                // those four words on separate lines with a trailing newline. Nothing is trimmed
                // or checked, so empty fields still give empty lines.
                StringBuilder stringBuilder=new StringBuilder();
                stringBuilder.append(et_user.getText().toString()).append("\n");
                stringBuilder.append(et_wifi_ssid.getText().toString()).append("\n");
                stringBuilder.append(et_wifi_psw.getText().toString()).append("\n");
                stringBuilder.append(spinner.getSelectedItem().toString()).append("\n");
                // The same qrSize goes in for width and height, so the bitmap is square.
                new QrBitmapTask(stringBuilder.toString(), qrSize, qrSize, this).generate();
                SoftInputHelper.hideKeyboard(et_wifi_psw);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume this overwrites whatever the user typed with the SSID of the current
        // connection.
        String ssid = IpAddressUtil.getWifiSsid(this);
        et_wifi_ssid.setText(ssid);
    }

    @Override
    public void onQrCodeReady(Bitmap bitmap, boolean success) {
        // The loading indicator is hidden whether or not generation worked; on failure or a null
        // bitmap, any previous image stays in place.
        dismissLoading();
        if (success && bitmap != null) {
            iv_qrcode.setImageBitmap(bitmap);
        }
    }
}
