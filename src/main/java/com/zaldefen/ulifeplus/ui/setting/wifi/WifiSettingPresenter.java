package com.zaldefen.ulifeplus.ui.setting.wifi;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

/**
 * Holds the device id for the Wi-Fi choice screen; both choices open their own screens.
 */
public class WifiSettingPresenter extends BasePresenter<Object> {
}
