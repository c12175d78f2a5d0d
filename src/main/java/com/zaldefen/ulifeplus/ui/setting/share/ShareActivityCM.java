package com.zaldefen.ulifeplus.ui.setting.share;

/**
 * Empty subclass; it is the class that ShareActivity starts.
 */
public class ShareActivityCM extends ShareActivity {
}
