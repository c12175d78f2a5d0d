/*
 * Callbacks through which the settings presenter pushes device state, toggle values, status text
 * and query results into the screen; it holds no logic of its own.
 */
package com.zaldefen.ulifeplus.ui.setting;

import app.device.connection.sdk.entity.DevParamInfo;
import app.device.connection.data.entity.SubDeviceInfo;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;

interface DevSettingView {
	/**
	 * cap is null when capabilities could not be fetched, the parameter query failed or the device
	 * went offline.
	 */
	void setDevice(Device dev, DevCap cap);

	void setSettingsEnabled(boolean b);

	void setVideoMode(boolean b);

	void setStatusText(String string);

	void setDevInfo(String name, String ver);

	void setMicSwitch(boolean b);

	void setPirDetect(boolean b);

	void setLedSwitch(boolean b);
	void setDoorbellLed(boolean b);

	void setCamSwitch(boolean b);

	void setDevParams(DevParamInfo result);
	void setSubDeviceInfo(SubDeviceInfo result);


	void setRecordDuration(int duration);

	void setRecordSwitch(boolean b);

	void setCloudEnabled(boolean b);
	void setDoorbellRing(boolean b);

	/** 显示未拥有设备提示 */
	void showUnownedDevice();

	/**设置昼夜模式*/
	void setDayNightMode(int dayNight, int auto);
}
