package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The binding steps: look for the camera, connect it, bind it.
 */
interface BindDeviceView {
    /** The search timed out: steps cleared, retry offered. */
    void resetSteps();

    void showScanning();

    void showConnecting();

    void showResult(boolean success);
}
