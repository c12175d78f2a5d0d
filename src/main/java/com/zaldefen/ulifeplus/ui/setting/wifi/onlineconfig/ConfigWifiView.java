/*
 * The calls the presenter makes to display the device's Wi-Fi list.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import app.device.connection.model.wifi.WifiInfo2;

import java.util.List;

interface ConfigWifiView {
    void showWifiList(List<WifiInfo2> wifiInfoList);

}
