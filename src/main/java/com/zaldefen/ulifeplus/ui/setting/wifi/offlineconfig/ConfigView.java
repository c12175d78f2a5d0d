/*
 * Callbacks ConfigPresenter uses to show the SSID and open the QR step.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

interface ConfigView {
	
	void openAddQr();
	
	void showSsid(String ssid);
}
