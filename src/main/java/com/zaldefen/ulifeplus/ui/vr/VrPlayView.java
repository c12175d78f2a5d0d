package com.zaldefen.ulifeplus.ui.vr;

import app.device.connection.listener.StreamListener;

/**
 * What VrPresenter drives on the VR screen. The screen also takes the device's stream frames, which
 * it hands to its decoder.
 */
interface VrPlayView extends StreamListener {

    void onAudioOpened();

    void onAudioClosed();

    void onTalkStateChanged(boolean isSupportOpenSound);

    void onPhotoCaptured(String path);

    void onRecordStart(String path);

    void onRecordStop(String path);

    void onPcmData(byte[] pcmBuff);
}
