package com.zaldefen.ulifeplus.ui.update;

/**
 * The update screen the app starts (UpdateActivity.start).
 */
public class UpdateActivityCM extends UpdateActivity {
}
