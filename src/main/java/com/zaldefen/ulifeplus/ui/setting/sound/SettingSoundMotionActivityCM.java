package com.zaldefen.ulifeplus.ui.setting.sound;

/**
 * Empty subclass; it is the class that SettingSoundMotionActivity starts.
 */
public class SettingSoundMotionActivityCM extends SettingSoundMotionActivity {
}
