/*
 * Screen-side contract that PlayExpPresenter drives: sensor readings, device state, recording,
 * orientation and control visibility.
 */
package com.zaldefen.ulifeplus.ui.play.experience;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import com.zaldefen.ulifeplus.entity.Device;

interface PlayExpView {
	void showWbgt(WbgtSetting setting);

	void showHumidity(HumiditySetting setting);

	void showTemp(TempSetting setting);

	void showDevice(Device device);

	void showPath(String savePath);

	void showSpeakerState(boolean on);

	void showPortraitUi();

	void setRecordEnabled(boolean b);

	void showLandscapeUi();

	void showPtz(boolean isVisible);

	void setControlsEnabled(boolean enabled);

	void updateOnlineState(boolean online, boolean loading);

	/**
	 * Returns whether the start or stop succeeded. On a failed stop the presenter deletes the file
	 * at filePath.
	 */
	boolean setRecording(boolean isRecording, String filePath, boolean isPlat);

	void updateDevice(Device device);
}
