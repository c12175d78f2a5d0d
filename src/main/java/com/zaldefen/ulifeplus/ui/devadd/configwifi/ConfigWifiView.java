/*
 * Callbacks the presenter uses to fill the SSID and advance the flow.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

interface ConfigWifiView {
    void showSsid(String ssid);

    void goNextStep(int addType);
}
