package com.zaldefen.ulifeplus.ui.backplay.date;

/**
 * The variant of the SD-card recording days that the app starts.
 */
public class BackPlayDatesActivityCM extends BackPlayDatesActivity {
}
