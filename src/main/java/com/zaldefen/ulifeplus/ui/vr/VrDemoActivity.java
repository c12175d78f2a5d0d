/*
 * Opens the VR screen on a demo device built from the intent instead of one from the device list.
 * start packs the extras, and handleIntent gives the presenter a new Device marked online.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.content.Context;
import android.content.Intent;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;

/**
 * The demo centre's sample VR cameras: the VR view on a demo device, type 1 (hoisted, 360°) or 2
 * (side, 180°).
 */
public class VrDemoActivity extends VrPlayActivity {

    static final String DEMO_UID = "DEMO_CAMERA_VR";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VrDemoActivity.class);
        // The id is DEMO_UID followed by the type, so type 1 gives DEMO_CAMERA_VR1.
        intent.putExtra("EXTRA_DEVICE_ID", DEMO_UID + type);
        intent.putExtra("deviceName", context.getString(R.string.string_experience));
        intent.putExtra("type", type);
        intent.putExtra("isPlatDevOnline", true);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Device demo = new Device(intent.getStringExtra("EXTRA_DEVICE_ID"));
        demo.setPlatDevOnline(true);
        // Runs after the parent has read the intent. It sets the presenter's device to this demo
        // one and registers the presenter as its connect listener.
        presenter.bindDevice(demo);
    }
}
