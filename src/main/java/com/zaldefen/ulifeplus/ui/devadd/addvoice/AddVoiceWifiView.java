package com.zaldefen.ulifeplus.ui.devadd.addvoice;

/**
 * The voice add flow's Wi-Fi form.
 */
interface AddVoiceWifiView {
    void setSsid(String ssid);
}
