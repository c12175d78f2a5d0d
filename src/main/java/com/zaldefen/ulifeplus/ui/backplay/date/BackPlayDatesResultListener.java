package com.zaldefen.ulifeplus.ui.backplay.date;

import app.core.device.sdk.listener.ConnectListener;

/**
 * Hears the device's answer to the month's recording days.
 */
interface BackPlayDatesResultListener extends ConnectListener {
}
