package com.zaldefen.ulifeplus.ui.devadd.qrscann;

/**
 * The variant of ScanDevInfoActivity that the app starts.
 */
public class ScanDevInfoActivityCM extends ScanDevInfoActivity {
}
