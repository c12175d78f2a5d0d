package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.goscam.qrcode.QRCodec;
import android.goscam.voice.VoiceSender;
import android.os.Bundle;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrScanActivity;

/**
 * Sound add: plays the home Wi-Fi to the camera as tones, then finds the camera on the LAN and
 * binds it as the QR flow does.
 */
public class AddVoiceScanActivity extends AddQrScanActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.add_dev_by_voice);
        AddDeviceInfo info = AddDeviceInfo.getInfo();
        VoiceSender.send(QRCodec.getSmartCfgQRTextV1(info.devUid, info.ssid, info.wifiPsw), info.voiceHZ);
    }

    @Override
    protected void onDestroy() {
        VoiceSender.stop();
        super.onDestroy();
    }
}
