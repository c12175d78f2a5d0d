package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.connection.data.entity.TempSetting;

import java.util.List;

/**
 * Implemented by TempSettingActivity. Limits travel as the texts shown, a number followed by the
 * unit's text.
 */
interface TempSettingView {
    void showTempInfo(TempSetting tempInfo);

    void showLimits(String upper, String lower);

    void showWheelData(List<String> dataList);

    void setWheelPosition(int wheelPosition);

    String getLowerLimit();

    String getUpperLimit();

    void showTip(String tipInfo);
}
