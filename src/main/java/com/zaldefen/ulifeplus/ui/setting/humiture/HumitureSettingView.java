package com.zaldefen.ulifeplus.ui.setting.humiture;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

/**
 * Implemented by HumitureSettingActivity; the presenter shows the camera's three alarm settings.
 */
interface HumitureSettingView {
    void showTempSetting(TempSetting config);

    void showHumiditySetting(HumiditySetting humInfo);

    void showWbgtSetting(WbgtSetting config);
}
