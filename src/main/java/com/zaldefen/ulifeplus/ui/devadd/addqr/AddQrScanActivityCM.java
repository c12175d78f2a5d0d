package com.zaldefen.ulifeplus.ui.devadd.addqr;

/**
 * The variant of AddQrScanActivity that the app starts.
 */
public class AddQrScanActivityCM extends AddQrScanActivity {
}
