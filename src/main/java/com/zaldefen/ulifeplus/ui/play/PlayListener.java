package com.zaldefen.ulifeplus.ui.play;

/**
 * Device-state hooks of the live-play presenter: the play screen refreshes the device's online
 * state through them and shows the mobile-data notice.
 */
interface PlayListener {

    /** visible is the network type; View.VISIBLE shows the notice. */
    void setWifiNoticeVisible(int visible);

    void refreshDeviceStatus();
}
