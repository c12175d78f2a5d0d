/*
 * Shows a camera's call mode and lets the user switch it. The device id and current mode arrive as
 * extras, the device is looked up in DeviceManager, the matching radio button is checked, and each
 * new choice is written straight onto the device object. The caller learns of a change only
 * through RESULT_OK, which is set on the first change and kept until the screen closes. Leaving
 * without a change returns the default cancelled result.
 */
package com.zaldefen.ulifeplus.ui.setting.callmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

/**
 * Call mode of a camera with two-way audio: phone mode (full duplex) or push to talk. The choice
 * is kept on the device and the caller reads it back when this screen returns.
 */
public class CallModeActivity extends BaseActivity {
    private Device device;
    private boolean fullDuplex;

    /**
     * The caller has to read the answer in onActivityResult under this requestCode.
     */
    public static void start(Activity activity, String deviceId, int requestCode, boolean isFullDuplex) {
        Intent intent = new Intent(activity, CallModeActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_FULL_DUPLEX", isFullDuplex);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_mode;
    }

    @Override
    protected void handleIntent(Intent intent) {
        device = DeviceManager.getInstance().getDevice(intent.getStringExtra("EXTRA_DEVICE_ID"));
        // A missing extra counts as phone mode.
        fullDuplex = intent.getBooleanExtra("EXTRA_FULL_DUPLEX", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(R.string.siv_call_mode);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((RadioButton) findViewById(fullDuplex ? R.id.rb_telephone_mode : R.id.rb_talk_back_mode)).setChecked(true);
        ((RadioGroup) findViewById(R.id.rg_call_mode)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener is attached after the initial button is checked, so the starting
                // state is neither written back nor reported as a change. Only the telephone
                // button means full duplex, and any other checked id turns it off.
                device.setOpenFullDuplex(checkedId == R.id.rb_telephone_mode);
                // Each change only marks the result. The device object itself carries the new
                // value back to the caller.
                setResult(RESULT_OK);
            }
        });
    }
}
