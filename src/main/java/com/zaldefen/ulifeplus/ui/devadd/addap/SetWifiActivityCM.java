package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The variant of SetWifiActivity that the app starts.
 */
public class SetWifiActivityCM extends SetWifiActivity {
}
