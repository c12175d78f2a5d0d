package com.zaldefen.ulifeplus.ui.devadd.addqr;

/**
 * The variant of AddQrActivity that the app starts.
 */
public class AddQrActivityCM extends AddQrActivity {
}
