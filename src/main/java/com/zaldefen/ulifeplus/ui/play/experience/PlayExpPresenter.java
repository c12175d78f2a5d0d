/*
 * Presenter for the playback experience screen. It shares deviceId, deviceController, view,
 * activity and context with its BasePresenter. It shows or hides a non-Wi-Fi notice on network
 * changes and turns device sensor results into display calls on the view. It also tracks the
 * recording file between the start and stop calls, switches screen orientation, and rebuilds its
 * device controller when the device changes. setRecording(false, …) must precede
 * setRecording(true, …), because stopping reads the path stored by starting.
 */
package com.zaldefen.ulifeplus.ui.play.experience;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevWbgtResult;
import com.obravia.platform.device.result.GetHumidityResult;
import com.obravia.platform.device.result.GetTempHumWbgtResult;
import com.obravia.platform.device.result.GetTempResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.DeviceUtils;

import dev.tools.common.log.Logger;

import java.io.File;

public class PlayExpPresenter extends BasePresenter<PlayExpView> implements PlayExpListener {

	/**
	 * Created on the first mobile-network notice, reused afterwards, and released in detachView().
	 */
	protected Dialog notWifiDialog;
	/**
	 * Written only when recording starts and read when it stops. Stopping before any start leaves
	 * it null, and new File(null) then throws.
	 */
	private String filePath;

	public boolean speakerOn;

	@Override
	public void onNetChanged(int netType) {
		// The notice logic runs only for an online device and one of the two listed packages.
		// Outside those conditions even an open dialog is left as it is.
		Device dev = DeviceManager.getInstance().getDevice(deviceId);
		String pkgName = context.getPackageName();
		Logger.debug("net_chan", "pkgName=" + pkgName);
		// the non-Wi-Fi notice is only shown by these app builds
		if (dev != null && dev.isPlatDevOnline() && (TextUtils.equals(pkgName, "com.zaldefen.ulife.smart.cn.goscom") || TextUtils.equals(pkgName, "com.zaldefen.ulife.smart.en.goscom"))) {
			if (netType == ConnectivityManager.TYPE_MOBILE) {
				if (notWifiDialog == null) {
					notWifiDialog = new Dialog(context, R.style.loading_dialog);
					notWifiDialog.setContentView(R.layout.dialog_not_wifi_notice);
					notWifiDialog.setCanceledOnTouchOutside(false);
					notWifiDialog.setCancelable(false);
					notWifiDialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (notWifiDialog != null) {
								notWifiDialog.dismiss();
							}
						}
					});
				}
				// Shown on every mobile-network notification, including when the dialog is already
				// visible.
				notWifiDialog.show();
			} else {
				if (notWifiDialog != null && notWifiDialog.isShowing()) {
					notWifiDialog.dismiss();
				}
			}
		}
	}

	@Override
	public void onPlatResult(PlatResult result) {

	}

	@Override
	public void onDevResult(String deviceid, DevResult rel) {

		// Each case casts rel to the result class for its command, so devCmd and the concrete type
		// must agree or a ClassCastException follows. Non-zero response codes and unlisted
		// commands produce no view call.
		DevResult.DevCmd devCmd = rel.getDevCmd();

		int statusCode = rel.getResponseCode();

		switch (devCmd) {
			case getDevTemperature: {
				GetTempResult tempResult = (GetTempResult) rel;
				if (statusCode == 0) {
					TempSetting mTempInfo = tempResult.getTempInfo();
					view.showTemp(mTempInfo);
				}
				break;
			}
			case getHumidity: {
				GetHumidityResult humidityResult = (GetHumidityResult) rel;
				if (statusCode == 0) {
					HumiditySetting mHumInfo = humidityResult.getHumInfo();
					view.showHumidity(mHumInfo);
				}
				break;
			}
			case getDevWbgt: {
				GetDevWbgtResult wbgtResult = (GetDevWbgtResult) rel;
				if (statusCode == 0) {
					WbgtSetting mWbgtInfo = wbgtResult.getWbgtInfo();
					view.showWbgt(mWbgtInfo);
				}
				break;
			}
			// The combined result updates the view in the order WBGT, humidity, then temperature.
			case getTempHumWbgt: {
				GetTempHumWbgtResult tempHumWbgtResult = (GetTempHumWbgtResult) rel;
				if (statusCode == 0) {
					WbgtSetting mWbgtInfo = tempHumWbgtResult.getWbgtInfo();
					TempSetting mTempInfo = tempHumWbgtResult.getTempInfo();
					HumiditySetting mHumInfo = tempHumWbgtResult.getHumInfo();
					view.showWbgt(mWbgtInfo);
					view.showHumidity(mHumInfo);
					view.showTemp(mTempInfo);
				}
				break;
			}
		}
	}

	/**
	 * The device may be null if DeviceManager lacks the id, and it is passed to the view as is.
	 * The old controller is disconnected before its replacement is built. With an empty id no new
	 * one is created, so the field keeps the disconnected controller.
	 */
	public void setDevice(String deviceid, boolean online) {
		this.deviceId = deviceid;
		Device dev = DeviceManager.getInstance().getDevice(deviceId);
		setControlsEnabled(online);
		view.showDevice(dev);

		DeviceController controller = deviceController;
		if (controller != null) {
			controller.disconnect();
		}

		if (!TextUtils.isEmpty(deviceId)) {
			deviceController = new DeviceController(deviceId);
			deviceController.addListener(this);
		}
	}

	/*
	 * 设置扬声器开启状态
	 */
	public void setSpeakerOn(boolean isOn) {
		this.speakerOn = isOn;
		view.showSpeakerState(speakerOn);
	}

	/**
	 * isRecording is the current state: true stops recording and false starts it. If the view
	 * reports a failed stop, the partial file is deleted. The media scan runs on the path either
	 * way.
	 */
	public void setRecording(boolean isRecording, boolean isPlatDev) {
		if (isRecording) {
			//结束录像
			boolean result = view.setRecording(false, filePath, isPlatDev);
			if (!result) {
				File file = new File(filePath);
				if (file.isFile() && file.exists()) {
					boolean isDelete = file.delete();
				}
			}
			FileUtils.scanFile(context,filePath);
		} else {
			String savePath = FileUtils.getRecordPath(
					UlifeplusApp.instance.userInfo.userName, deviceId);
			filePath = savePath;
			view.setRecording(true, savePath, isPlatDev);
		}
	}

	@Override
	public void detachView() {
		if (notWifiDialog != null) {
			notWifiDialog.dismiss();
			notWifiDialog = null;
		}
		super.detachView();
	}

	/**
	 * Status 2 disables recording and 1 enables it; any other value leaves the control unchanged.
	 */
	public void onRecordStateChanged(int status) {
		if (status == 2) {
			view.setRecordEnabled(false);
		} else if (status == 1) {
			view.setRecordEnabled(true);
		}
	}

	public void setControlsEnabled(boolean enabled) {
		view.setControlsEnabled(enabled);
	}

	public void setLandscape(boolean isLandscape) {
		if (isLandscape) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			view.showLandscapeUi();
		} else {
			// SCREEN_ORIENTATION_SENSOR lets the sensor choose any orientation instead of forcing
			// portrait.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			view.showPortraitUi();
		}
	}

	public void recordVideo(boolean checked) {
		setRecording(checked, false);
	}

	public void setPtzVisible(boolean isVisible) {
		view.showPtz(isVisible);
	}

	@Override
	public void init() {
		// The device comes from the activity's static field, not from deviceId. When the device is
		// missing the screen closes. Otherwise the network check runs at once with the current
		// network type.
		Device device = PlayExpActivity.currentDevice;
		if (null != device) {
			view.updateOnlineState(device.isPlatDevOnline(), true);
			onNetChanged(DeviceUtils.getNetworkState(context));
		} else {
			activity.finish();
		}

	}

	public void showSavedPath() {
		String savePath = FileUtils.getCapturePath(UlifeplusApp.instance.userInfo.userName, deviceId);
		view.showPath(savePath);
	}


	public void showDevice() {
		view.showDevice(PlayExpActivity.currentDevice);
	}

	public void refreshDevice() {
		view.showDevice(PlayExpActivity.currentDevice);
		view.updateDevice(PlayExpActivity.currentDevice);
	}

	/**
	 * TextUtils.equals is null-safe, so a missing extra matches only a null deviceId. On mismatch
	 * the presenter detaches, which dismisses the dialog, and re-attaches to the same view and
	 * activity.
	 */
	public boolean checkDevice() {
		Intent intent = activity.getIntent();
		String newId = intent.getStringExtra("EXTRA_DEVICE_ID");
		boolean checked = TextUtils.equals(newId, deviceId);
		if (!checked) {
			detachView();
			attach(view, activity);
		}
		return checked;
	}


}
