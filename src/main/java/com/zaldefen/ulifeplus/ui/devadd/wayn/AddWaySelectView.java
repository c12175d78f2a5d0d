/*
 * Visibility setters the presenter uses to show or hide each add-way option on screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

interface AddWaySelectView {
    void setQrScanVisible(boolean visible);

    void setWifiSmartVisible(boolean visible);

    void setLanVisible(boolean visible);

    void setVoiceVisible(boolean visible);

    void setApVisible(boolean visible);
}
