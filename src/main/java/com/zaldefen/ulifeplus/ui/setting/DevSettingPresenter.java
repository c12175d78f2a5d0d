/*
 * Drives a device settings screen. Each user toggle calls a set* method, which records the
 * requested value, shows a loading indicator and sends a command through the DeviceController.
 * Replies come back through onDevResult, which confirms the toggle in the view or reverts it.
 * Platform replies (unbind, cloud service, cloud store, firmware version, device status) arrive
 * through onPlatResult. attachView must run before any command, since it creates the controller,
 * and refreshDevice loads the Device and sets the userType field that the LED paths read.
 */
package com.zaldefen.ulifeplus.ui.setting;

import app.core.device.connection.model.DevInfo;
import app.device.connection.sdk.entity.DevParamInfo;
import sdk.core.lib.platform.entity.QueryVersionInfo;

import android.content.Intent;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryNewerVersionResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.obravia.platform.device.result.GetDevRecordDurationResult;
import com.obravia.platform.device.result.GetSubDeviceInfoResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.service.platform.result.CloudServiceResult;
import com.zaldefen.ulifeplus.net.platform.result.CloudStoreResult;
import com.zaldefen.ulifeplus.util.CapabilityUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PrefUtils;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

import dev.tools.common.log.Logger;

import java.util.List;

public class DevSettingPresenter extends BasePresenter<DevSettingView>
		implements DevSettingContract {
	/**
	 * Last requested values; when a reply reports failure, the view is reset to the opposite of
	 * these.
	 */
	boolean camSwitch;
	boolean pirDetect;
	boolean micSwitch;
	boolean recordSwitch;
	boolean ledSwitch;
	boolean videoMode;
	/**
	 * Stays 0 until refreshDevice reads it from resources; it is the only place this field is
	 * assigned.
	 */
	int userType;
	Device device;
	DeviceController devControl;
	boolean isOwn;
	/**
	 * Each *Busy flag is true when a new request of that kind may be sent: the setter clears it
	 * and ignores further calls until the matching reply sets it back to true.
	 */
	boolean camSwitchBusy = true;
	boolean pirBusy = true;
	boolean micBusy = true;
	boolean recordBusy = true;
	boolean ledBusy = true;
	boolean videoModeBusy = true;
	/**
	 * Last day/night and auto values reported by getDevNightSwitch; they stay 0 until that reply
	 * arrives.
	 */
	public int dayNightMode = 0;
	public int autoMode = 0;

	@Override
	public void attachView(DevSettingView v) {
		super.attachView(v);
		// Bound to the presenter's deviceId; every device command below goes through this
		// controller.
		devControl = new DeviceController(deviceId);
	}

	@Override
	public void onPlatResult(PlatResult result) {
		PlatResult.PlatCmd cmd = result.getPlatCmd();
		int code = result.getResponseCode();
		if (cmd == PlatResult.PlatCmd.unbindSmartDevice) {
			hideLoading();
			// On success, drops the local preference, the cached capabilities and the
			// DeviceManager entry, then returns to the main screen with extra type 1002.
			if (code == 0) {
				removeDeviceData();
				Device dev = DeviceManager.getInstance().getDevice(deviceId);
				if (dev != null) {
					dev.clearDevCap();
				}
				DeviceManager.getInstance().removeDevice(dev);

				Logger.log("DevSetting",
						"delete dev :" + dev + ":::" + deviceId);
				Intent intent = new Intent(context, MainActivityCM.class);
				intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1002);
				context.startActivity(intent);
			} else {
				showToast(ErrorMessages.forCode(code));
			}
		} else if (cmd == PlatResult.PlatCmd.getCloudCurrentService) {
			if (code == 0) {
				CloudSetMenuInfo info = ((CloudServiceResult) result)
						.getMenuInfo();
				// Only answers with a positive remaining life update the text; e.g. dateLife 30
				// with status "1" shows 30 followed by the day string, and an unrecognised status
				// leaves the text as it was.
				if (info != null && info.getDateLife() > 0) {
					String status = info.getStatus();
					if ("1".equals(status)) {
						view.setStatusText(
								info.getDateLife()
										+ context.getResources().getString(
												R.string.day));
					} else if ("0".equals(status)) {
						view.setStatusText(context.getResources().getString(
								R.string.out_of_date));
					} else if ("9".equals(status)) {
						view.setStatusText(context.getResources().getString(
								R.string.cloud_disable));
					} else {
						return;
					}
				}
			}
		} else if (cmd == PlatResult.PlatCmd.queryNewerVersion) {
			if (code == 0) {
				QueryVersionInfo info = ((QueryNewerVersionResult) result)
						.getQueryVersionInfo();
				// Version replies for a different device uid are ignored.
				if (!TextUtils.equals(deviceId, info.uid)) {
					return;
				}
				view.setStatusText(info.version);
			}
		} else if (PlatResult.PlatCmd.NotifyDeviceStatus == cmd) {
			Device dev = DeviceManager.getInstance().getDevice(deviceId);
			if (dev == null) {
				return;
			}
			List<Device> devs = DeviceManager.getInstance().getDeviceList();
			for (Device dv : devs) {
				// A matching device that is online is reloaded through refreshDevice; otherwise
				// the view gets the device with no capabilities and an error toast.
				if (dv.deviceUid == dev.deviceUid) {
					if (dv.isPlatDevOnline()) {
						refreshDevice();
					} else {
						view.setDevice(this.device, null);
						showToast(ErrorMessages.forCode(code));
					}
				}
			}

		} else if (PlatResult.PlatCmd.getCloudstoreService == cmd) {
			int lcode = result.getResponseCode();
			boolean status = false;
			if (lcode == 0) {
				List<CloudSetMenuInfo> infos = ((CloudStoreResult) result)
						.getMenuInfoList();
				// Status values are not checked, so any non-empty list enables cloud, while a
				// failed or empty reply disables it.
				if (infos != null && infos.size() != 0) {
					// any returned cloud store entry counts as enabled
					for (CloudSetMenuInfo info : infos) {
						info.getStatus();
						status = true;
					}
				}
			}
			view.setCloudEnabled(status);
		}
	}

	@Override
	public void onDevResult(String uid, DevResult result) {
		boolean camEnabled;

		DevResult.DevCmd cmd = result.getDevCmd();
		int code = result.getResponseCode();
		switch (cmd) {
		case setDevSwitch:
			hideLoading();
			if (code != 0) {
				// A failed set restores the previous state in the view; success also stores the
				// state on the DeviceManager device as 1 or 0.
				view.setCamSwitch(!camSwitch);
				showToast(ErrorMessages.forCode(code));
			} else {
				view.setCamSwitch(camSwitch);
				DeviceManager.getInstance().getDevice(uid)
						.setCamSwitchStatus(camSwitch ? 1 : 0);
			}
			// Released on success and failure alike so the switch can be toggled again.
			camSwitchBusy = true;
			break;
		case getDevParamInfo:
			hideLoading();
			GetDevParamInfoResult paramResult = (GetDevParamInfoResult) result;
			if (code == 0) {
				DevParamInfo devParamInfo = paramResult.getDevParamInfo();
				camEnabled = devParamInfo.camSwitch == 1;
				view.setCamSwitch(camEnabled);
				DeviceManager.getInstance().getDevice(uid).setCamSwitchStatus
						(devParamInfo.camSwitch);
				view.setPirDetect(devParamInfo.pirDetect == 1);
				view.setMicSwitch(devParamInfo.micSwitch == 1);
				view.setRecordSwitch(devParamInfo.recordSwitch == 1);
				// The userType field chooses which flag drives the LED toggle: for type 20 it is
				// doorbellLed, and doorbellRemind also feeds the ring toggle; otherwise ledSwitch
				// drives it and doorbellLed goes to its own toggle.
				if(this.userType == 20){
					view.setLedSwitch(devParamInfo.doorbellLed == 1);
					view.setDoorbellRing(devParamInfo.doorbellRemind == 1);
				}else {
					view.setLedSwitch(devParamInfo.ledSwitch == 1);
					view.setDoorbellLed(devParamInfo.doorbellLed == 1);
				}
				// Mode 3 is shown as on and any other value as off, matching what setVideoMode
				// sends.
				view.setVideoMode(devParamInfo.videoMode == 3);
				view.setDevParams(devParamInfo);
			} else {
				view.setDevice(device, null);
				showToast(ErrorMessages.forCode(code));
			}
			break;
		case getSubDeviceInfo:
			hideLoading();
			if (result.getResponseCode() == 0) {
				GetSubDeviceInfoResult subRt = (GetSubDeviceInfoResult) result;
				view.setSubDeviceInfo(subRt.subDeviceInfo);
			}
			break;
		case setPirDetect:
			hideLoading();
			if (code != 0) {
				view.setPirDetect(!pirDetect);
				showToast(ErrorMessages.forCode(code));
			} else {
				view.setPirDetect(pirDetect);
			}
			pirBusy = true;
			break;
		case setDevMicSwitch:
			hideLoading();
			if (code != 0) {
				view.setMicSwitch(!micSwitch);
				showToast(ErrorMessages.forCode(code));
			} else {
				view.setMicSwitch(micSwitch);
			}
			micBusy = true;
			break;
		case setDevRecord:
			hideLoading();
			if (code != 0) {
				view.setRecordSwitch(!recordSwitch);
				showToast(ErrorMessages.forRecordCode(code));
			} else {
				view.setRecordSwitch(recordSwitch);
			}
			recordBusy = true;
			break;
		case setDevLedSwitch:
		// Both replies share the LED switch rollback; on success the view keeps what the user set.
		case setDoorbellLedRemind:
			hideLoading();
			if (code != 0) {
				view.setLedSwitch(!ledSwitch);
				showToast(ErrorMessages.forCode(code));
			}
			ledBusy = true;
			break;
		case setDoorbellLed:
			hideLoading();
			if (code != 0) {
				// Only user type 20 sends the LED toggle as a doorbell LED command, so only then
				// does this reply revert it and release ledBusy; setDoorbellLed itself takes no
				// busy flag.
				if (this.userType == 20) {
					view.setLedSwitch(!ledSwitch);
				}
				showToast(ErrorMessages.forCode(code));
			}
			if (this.userType == 20) {
				ledBusy = true;
			}
			break;
		case setDoorbellRemoveAlarm:
		case setDoorbellBandwidth:
		case setDoorbellLowPower:
			hideLoading();
			if (code != 0) {
				showToast(ErrorMessages.forCode(code));
			}
			break;
		case setDoorbellRingRemind:
			hideLoading();
			if (code != 0) {
				showToast(ErrorMessages.forCode(code));
			}
			break;
		case setVideoMode:
			hideLoading();
			if (code != 0) {
				view.setVideoMode(!videoMode);
				showToast(ErrorMessages.forCode(code));
			} else {
				view.setVideoMode(videoMode);
			}
			videoModeBusy = true;
			break;
		case getDevInfo:
			// If the device is unknown the method returns before hideLoading, so the loading
			// indicator stays up.
			device = DeviceManager.getInstance().getDevice(deviceId);
			if (device == null) {
				return;
			}
			hideLoading();
			// A local value read from resources; it does not update the userType field.
			int userType = context.getResources().getInteger(
					R.integer.user_type);
			if (code == 0 && userType != 9) {
				DevInfo info = ((GetDevInfoResult) result).getDevInfo();
				String[] versionParts = info.version.split("\\.");
				if (versionParts != null && versionParts.length >= 4) {
					platApi.queryNewerVersion(deviceId, versionParts[0],
							versionParts[1], versionParts[3], versionParts[2], info.name);
				}
				device.deviceTypeName = info.deviceType;
				refreshDevice();
			}
			// Runs for user type 9 as well, so name and version are shown whenever the reply
			// succeeds; for other types refreshDevice runs once in each block.
			if (code == 0) {
				DevInfo devInfo = ((GetDevInfoResult) result).getDevInfo();
				view.setDevInfo(devInfo.name, devInfo.version);
				device.deviceTypeName = devInfo.deviceType;
				refreshDevice();
			}
			break;
		case getDevCapability:
			hideLoading();
			if (code == 0) {
				// Parsed capabilities are cached on the DeviceManager device so refreshDevice can
				// show them without asking again.
				DevCap devCap = CapabilityUtils.parseCapability(uid,
						(GetDevCapabilityResult) result);
				DeviceManager.getInstance().getDevice(deviceId).saveDevCap(devCap);
				view.setDevice(device, devCap);
			} else {
				view.setDevice(device, null);
			}
			break;
		case getDevNightSwitch:
			// No hideLoading here; the stored modes and the view change only on success.
			GetDevNightSwitchResult getDevNightSwitchResult = (GetDevNightSwitchResult) result;
			if (code == 0) {
				dayNightMode = getDevNightSwitchResult.getDayNight();
				autoMode = getDevNightSwitchResult.getAuto();
				view.setDayNightMode(dayNightMode, autoMode);
			}
			break;
		case getDevRecordDuration:
			hideLoading();
			// The duration is passed on without checking the response code.
			view.setRecordDuration(((GetDevRecordDurationResult) result).getDuration());
			break;
		default:
			break;
		}
	}

	public void setCamSwitch(boolean b) {
		// Ignored while an earlier camera switch request still awaits its reply.
		if (!camSwitchBusy) {
			return;
		}
		camSwitchBusy = false;
		showLoading();
		camSwitch = b;
		devControl.sendCamSwitch(0, b ? 1 : 0);
	}

	public void setDayNightMode(int dayNightMode) {
		devControl.setDevNightSwitch(0, 0, dayNightMode);
	}

	/** 发送led switch */
	public void setLedSwitch(boolean b) {
		if (!ledBusy) {
			return;
		}
		ledBusy = false;
		showLoading();
		ledSwitch = b;
		// Type 20 sends the toggle as a doorbell LED command, answered as setDoorbellLed; other
		// types use the LED switch command.
		if(this.userType == 20){
			devControl.sendDoorbellLed(0, b ? 1 : 0);
		}else {
			devControl.setLedSwitch(0, b ? 1 : 0);
		}
	}

	/** 发送mic switch */
	public void setMicSwitch(boolean b) {
		if (!micBusy) {
			return;
		}
		micBusy = false;
		showLoading();
		micSwitch = b;
		devControl.sendMicSwitch(0, b ? 1 : 0);
	}

	/** 发送video mode */
	public void setVideoMode(boolean b) {
		if (!videoModeBusy) {
			return;
		}
		videoModeBusy = false;
		showLoading();
		videoMode = b;
		// true is sent as 3 and false as 0.
		devControl.sendVideoMode(0, b ? 3 : 0);
	}

	public void setNoOp(boolean b) {
	}

	public void setPirDetect(boolean b) {
		if (!pirBusy) {
			return;
		}
		pirBusy = false;
		showLoading();
		pirDetect = b;
		// Sends on/off as 1/0 with a fixed third value of 5.
		devControl.setPirDetect(0, b ? 1 : 0, 5);
	}

	public void setLedSwitchDirect(boolean b) {
		showLoading();
		ledSwitch = b;
		// Skips the ledBusy guard and the controller, and needs device to be set first by
		// refreshDevice or a getDevInfo reply.
		device.getConnection().setLedSwitch(0, b ? 1 : 0);
	}

	/** 呼び鈴LED: a_doorbell_led, which getDevParamInfo reads back; the reply is setDoorbellLed. */
	public void setDoorbellLed(boolean b) {
		// No busy guard, so repeated calls each send a command.
		showLoading();
		devControl.sendDoorbellLed(0, b ? 1 : 0);
	}

	/**
	 * 发送启动/停止录制视频
	 */
	public void setRecordSwitch(boolean b) {
		if (!recordBusy) {
			return;
		}
		recordBusy = false;
		showLoading();
		recordSwitch = b;
		devControl.setDevRecord(0, b ? 1 : 0);
	}

	public void refreshSettings() {
		devControl.getDevInfo(0);
	}
	public void requestDevParams() {
		devControl.getDevParamInfo(0);
	}
	public void requestDoorbellInfo(){
		// Sub-device info is not requested for user type 9.
		int userType = context.getResources().getInteger(R.integer.user_type);
		if(userType != 9){
			devControl.getSubDeviceInfo(0);
		}
	}
	public void refreshDevice() {
		// Reloaded on each call so changes in DeviceManager are picked up; an unknown device
		// returns without touching the view.
		device = DeviceManager.getInstance().getDevice(deviceId);

		if (device == null) {
			return;
		}
		isOwn = device.isOwn;
		if (isOwn) {
			showLoading();
			// A cached capability set is shown at once; otherwise the getDevCapability reply fills
			// the view later in onDevResult.
			DevCap devCap = device.getDevCap();
			if (devCap != null) {
				view.setDevice(device, devCap);
			} else {
				devControl.requestDevCap(0);
			}

			devControl.requestDevRecordDuration(0);
			devControl.requestDevNightSwitch(0);

			userType = context.getResources().getInteger(R.integer.user_type);
			// Cloud service and store are loaded only for devices that support cloud, and never
			// for type 20.
			if (userType != 20 && device.isSuportCloud){
				AppConfig.getInstance().loadCloudService(deviceId);
				AppConfig.getInstance().loadCloudStore(deviceId);
			}

			requestDevParams();
		} else {
			// A device this account does not own gets a notice, and its settings are disabled.
			view.showUnownedDevice();
			view.setSettingsEnabled(false);
		}
	}

	/** Unbinds the device from the account; the reply arrives as unbindSmartDevice. */
	public void deleteDevice(int type) {
		showLoading();
		platApi.unbindSmartDevice(deviceId);
	}

	/** Drops what the app keeps on the phone for the device: its name preference. */
	public void removeDeviceData() {
		PrefUtils.remove(deviceId);
	}
}
