package com.zaldefen.ulifeplus.ui.backplay.type;

/**
 * The variant of a day's recording types that the app starts.
 */
public class BackPlayTypesActivityCM extends BackPlayTypesActivity {
}
