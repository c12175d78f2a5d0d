package com.zaldefen.ulifeplus.ui.nvr;

/**
 * The variant of the NVR recording search that the app starts.
 */
public class PlayBackActivityCM extends PlayBackActivity {
}
