package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The variant of AddDevActivity that the app starts.
 */
public class AddDevActivityCM extends AddDevActivity {
}
