package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

/**
 * The variant of a plan's detail that the app starts.
 */
public class CloudDetailActivityCM extends CloudDetailActivity {
}
