package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * Adds no members of its own beyond BaseView of ConfigWifiView.
 */
interface ConfigWifiContract extends BaseView<ConfigWifiView> {
}
