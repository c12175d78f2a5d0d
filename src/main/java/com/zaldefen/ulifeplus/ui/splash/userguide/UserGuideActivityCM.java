package com.zaldefen.ulifeplus.ui.splash.userguide;

/**
 * The variant of the user guide that the app starts.
 */
public class UserGuideActivityCM extends UserGuideActivity {
}
