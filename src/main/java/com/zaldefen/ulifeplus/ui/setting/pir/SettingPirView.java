/*
 * Single callback through which the PIR presenter passes loaded sub-device info to the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.pir;

import app.device.connection.data.entity.SubDeviceInfo;

interface SettingPirView {
    void showPirInfo(SubDeviceInfo stateInfo);
}
