/*
 * Screen callbacks a presenter uses for LAN tips, scanning, failure and moving on.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

interface AddLanTipsView {

	void showLanTips();
	
	void showScanning();
	
	void onScanFailed();
	
	void goNextStep();
}
