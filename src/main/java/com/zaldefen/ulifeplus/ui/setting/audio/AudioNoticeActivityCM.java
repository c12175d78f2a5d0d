package com.zaldefen.ulifeplus.ui.setting.audio;

/**
 * Empty subclass; it is the class that AudioNoticeActivity.start launches.
 */
public class AudioNoticeActivityCM extends AudioNoticeActivity {
}
