package com.zaldefen.ulifeplus.ui.cloud.pay;

/**
 * The variant of the plan list that the app starts.
 */
public class CloudPackageActivityCM extends CloudPackageActivity {
}
