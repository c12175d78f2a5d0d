package com.zaldefen.ulifeplus.ui.main;

import android.os.Bundle;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.nvr.experience.NvrFourExpActivity;

/**
 * The variant of the demo centre that the app starts: it makes the demo NVR and connects it, so the
 * demo's four-way view has its channels.
 */
public class ExperienceActivityCM extends ExperienceActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (NvrFourExpActivity.demoDevice == null) {
            NvrFourExpActivity.demoDevice = new Device(NvrFourExpActivity.DEMO_UID);
            NvrFourExpActivity.demoDevice.deviceName = getString(R.string.string_experience);
        }
        // no platform reports the demo NVR; its connection may start at once
        NvrFourExpActivity.demoDevice.getConnection().setPlatDevOnline(true);
        NvrFourExpActivity.demoDevice.getConnection().addConnectListener(this);
        NvrFourExpActivity.demoDevice.getConnection().connect(0);
    }
}
