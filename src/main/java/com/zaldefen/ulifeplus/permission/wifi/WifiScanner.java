package com.zaldefen.ulifeplus.permission.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Constructing one triggers a scan. Results are not read here and must be fetched through
 * WifiManager elsewhere.
 */
public final class WifiScanner {
	private WifiManager wifiManager;

	/**
	 * Instantiates a new wifi scanner and starts a scan.
	 *
	 * @param ctx context
	 */
	public WifiScanner(Context ctx) {
		wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		startScan();
	}

	/**
	 * Start scanning networks once.
	 */
	public void startScan() {
		wifiManager.startScan();
	}
}
