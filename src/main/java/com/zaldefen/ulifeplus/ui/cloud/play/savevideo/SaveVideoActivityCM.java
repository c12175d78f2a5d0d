package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

/**
 * The variant of the clip-saving screen that the app starts.
 */
public class SaveVideoActivityCM extends SaveVideoActivity {
}
