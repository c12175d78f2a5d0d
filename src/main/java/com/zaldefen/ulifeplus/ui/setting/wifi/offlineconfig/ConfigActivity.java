/*
 * Collects the Wi-Fi password for offline device configuration and shows the SSID the phone is
 * currently connected to. On every resume ConfigPresenter reads the connection and calls back
 * showSsid, which blocks the next step on 5 GHz networks. The next-step click passes the SSID and
 * password to ConfigPresenter.connect, which calls openAddQr once they pass its checks. onStart,
 * on Android 8.1 and newer, shows either a location tip or a dialog that leads to the location
 * settings. A denied permission result for request code 4 shows a similar dialog that leads to the
 * app's details page.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.util.DialogUtils;
import com.zaldefen.ulifeplus.util.PermissionUtils;
import com.zaldefen.ulifeplus.util.SsidUtil;

/**
 * 
 * 离线配置wifi页面（输入wifi密码）
 *
 */
public class ConfigActivity extends BaseActivity<ConfigPresenter>implements ConfigView {
	@BindView(R.id.back_img)
	ImageView mBackImg;
	@BindView(R.id.text_title)
	TextView mTextTitle;
	@BindView(R.id.et_wifi_ssid)
	TextView mEtWifiSsid;
	@BindView(R.id.et_wifi_psw)
	EditText mEtWifiPsw;
	@BindView(R.id.left_text)
	TextView mLeftText;
	@BindView(R.id.cbox_showPwd)
	CheckBox mCboxShowPwd;
	@BindView(R.id.tv_5g_notice)
	TextView mTv5gNotice;
	@BindView(R.id.btn_add_dev_next_step)
	Button mBtnNextStep;

	/**
	 * Launches ConfigActivityCM with the device id as the EXTRA_DEVICE_ID extra.
	 */
	public static void start(Activity activity, String deviceId) {
		Intent intent = new Intent(activity, ConfigActivityCM.class);
		intent.putExtra("EXTRA_DEVICE_ID", deviceId);
		activity.startActivity(intent);
	}

	@Override
	public void openAddQr() {
		openActivity(AddQrActivityCM.class);
	}

	@Override
	protected void handleIntent(Intent intent) {

	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		mTextTitle.setText(R.string.wifi_setting_offline_config_page_title);
		// 请求焦点
		mEtWifiPsw.requestFocus();
	}

	@Override
	public void showSsid(String ssid) {
		mEtWifiSsid.setText(ssid);
		// The name test is case-sensitive. For example, "Home-5G" matches by name, while "home-5g"
		// counts as 5 GHz only if SsidUtil reports that band.
		boolean is5gNetwork = ssid.contains("5G") || SsidUtil.isFiveGhzWifi(this);
		// INVISIBLE rather than GONE keeps the notice's space, so the layout does not shift when
		// the network changes.
		mTv5gNotice.setVisibility(is5gNetwork ? View.VISIBLE : View.INVISIBLE);
		// A 5 GHz network disables the next step, so connect cannot be reached from it.
		mBtnNextStep.setEnabled(!is5gNetwork);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wifi_setting_offline_config;
	}

	@OnCheckedChanged({ R.id.cbox_showPwd })
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (button.getId() == R.id.cbox_showPwd) {
			mEtWifiPsw.setTransformationMethod(
					isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
			// Changing the transformation method moves the caret, so it is put back at the end of
			// the password.
			mEtWifiPsw.setSelection(mEtWifiPsw.getText().length());
		}
	}

	@OnClick({ R.id.back_img, R.id.btn_add_dev_next_step })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_img:
			onBackPressed();
			break;
		case R.id.btn_add_dev_next_step:
			// The SSID is trimmed; the password is sent exactly as entered, and the
			// length limits in connect apply to the password as entered.
			String wifiName = mEtWifiSsid.getText().toString().trim();
			String wiftPsw = mEtWifiPsw.getText().toString();

			// Validation and the error messages happen in the presenter; this only collects the
			// text.
			mPresenter.connect(wifiName, wiftPsw);
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		//定位权限被拒绝
		if (4 == requestCode && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			DialogUtils.showDialog(ConfigActivity.this, R.string.help, R.string.wifi_msg, false, R.string.exit,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface p1, int p2) {
							//退出页面
							ConfigActivity.this.finish();
						}
					}, -1, null, R.string.set_up, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
					Intent intent = new Intent();
					// Opens the system details page for this app's own package, where the
					// permission can be granted.
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					intent.setData(Uri.fromParts("package", getPackageName(), null));
					startActivity(intent);
				}
			}, android.R.style.Theme_DeviceDefault_Light_Dialog);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a network change made in system settings shows up on return.
		mPresenter.refreshNetworkInfo();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Applies only from API 27 (O_MR1); older versions skip both the tip and the dialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			if(PermissionUtils.isGpsEnabled(this)){
				PermissionUtils.showLocationTip(this);
			}else{
				DialogUtils.showDialog(ConfigActivity.this, R.string.help, R.string.gps_msg, false, R.string.exit,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
								//退出页面
								ConfigActivity.this.finish();
							}
						}, -1, null, R.string.set_up, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
						Intent intent2GPS = new Intent();
						intent2GPS.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						// Returning from location settings calls onStart again, so the GPS check
						// repeats.
						startActivityForResult(intent2GPS, 2);
					}
				}, android.R.style.Theme_DeviceDefault_Light_Dialog);
			}
		}
	}
}
