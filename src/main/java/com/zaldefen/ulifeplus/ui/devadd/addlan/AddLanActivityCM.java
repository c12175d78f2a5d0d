package com.zaldefen.ulifeplus.ui.devadd.addlan;

/**
 * The LAN add screen that the app starts.
 */
public class AddLanActivityCM extends AddLanTipsActivity {
}
