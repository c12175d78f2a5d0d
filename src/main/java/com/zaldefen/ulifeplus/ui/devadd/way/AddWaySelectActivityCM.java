package com.zaldefen.ulifeplus.ui.devadd.way;

/**
 * The variant of AddWaySelectActivity that the app starts.
 */
public class AddWaySelectActivityCM extends AddWaySelectActivity {
}
