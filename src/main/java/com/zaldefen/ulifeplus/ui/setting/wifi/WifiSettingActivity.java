/*
 * Shows the Wi-Fi settings screen for one device and lets the user choose between an offline and
 * an online configuration path. The static start method launches WifiSettingActivityCM with the
 * device id under EXTRA_DEVICE_ID. The click handler passes the presenter's deviceId on to
 * ConfigActivity or ConfigWifiActivity. initView decides whether the offline path is offered,
 * based on the DeviceManager record for that id.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig.ConfigActivity;
import com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig.ConfigWifiActivity;

public class WifiSettingActivity extends BaseActivity<WifiSettingPresenter> {
	@BindView(R.id.back_img)
	ImageView mBackImg;
	@BindView(R.id.text_title)
	TextView mTextTitle;
	@BindView(R.id.btn_wifi_setting_offline)
    RelativeLayout mBtnWifiSettingOffline;
    @BindView(R.id.btn_wifi_setting_online)
    RelativeLayout mBtnWifiSettingOnline;

	/**
	 * Starts WifiSettingActivityCM rather than this class itself; the id travels as the
	 * EXTRA_DEVICE_ID string extra.
	 */
	public static void start(Activity activity, String deviceId) {
		Intent intent = new Intent(activity, WifiSettingActivityCM.class);
		intent.putExtra("EXTRA_DEVICE_ID", deviceId);
		activity.startActivity(intent);
	}

	@Override
	protected void handleIntent(Intent intent) {

	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		mTextTitle.setText(getString(R.string.setting_wifi));

		// Offline config is hidden for product type 2 and device types 3 and 4
		Device device = DeviceManager.getInstance().getDevice(presenter.deviceId);
		// When DeviceManager has no record for the id, device is null and the offline button stays
		// visible.
		if (device != null && (device.productType == 2 || device.deviceType == 4 || device.deviceType == 3 || device.deviceType == 3)) {
            mBtnWifiSettingOffline.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wifi_setting;
	}

	@OnClick({R.id.back_img, R.id.btn_wifi_setting_offline, R.id.btn_wifi_setting_online})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.back_img:
			onBackPressed();
			break;
        case R.id.btn_wifi_setting_offline:
            // Releases the shared AddDeviceInfo before the offline flow; ConfigPresenter later
            // writes the SSID, password and device id into it.
            AddDeviceInfo.release();
            ConfigActivity.start(this, presenter.deviceId);
            break;
        case R.id.btn_wifi_setting_online:
            // The online path leaves AddDeviceInfo as it is.
            ConfigWifiActivity.launch(this, presenter.deviceId);
            break;
		}
	}
}
