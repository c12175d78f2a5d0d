/*
 * Reuses the main device-list screen but hides its experience, feedback and FAQ entries and sends
 * "add device" to the QR scan screen instead of the add-way picker.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.os.Bundle;
import android.view.View;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;

public class MainActivityCM extends MainActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after super.initView, which has already bound these views and set the experience
        // button from the preference, so hiding them here wins.
        findViewById(R.id.experience_btn) .setVisibility(View.GONE);
        findViewById(R.id.tv_experience_center).setVisibility(View.GONE);
        findViewById(R.id.view_experience_center).setVisibility(View.GONE);
        findViewById(R.id.tv_feedback).setVisibility(View.GONE);
        findViewById(R.id.view_feedback).setVisibility(View.GONE);
        findViewById(R.id.tv_faq).setVisibility(View.GONE);
    }

    @Override
    public void openAddDevice() {
        // Every add-device path in MainActivity calls this method, so the scan screen replaces the
        // add-way picker.
        openActivity(ScanDevInfoActivityCM.class);
    }
}
