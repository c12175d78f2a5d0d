/*
 * Reads the saved light time for the device from PrefUtils under the key <deviceId>_lightTime and
 * shows it. Tapping the row opens TimePickerActivity starting from that time. Only a matching
 * result from the picker updates both the preference and the text, so cancelling leaves the stored
 * time as it was.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.light.timesetting.TimePickerActivity;
import com.zaldefen.ulifeplus.util.PrefUtils;

/**
 * Light timer of a camera with a status light: one row with the time, picked on the time picker
 * and kept for the device on the phone.
 */
public class SettingLightActivity extends BaseActivity implements View.OnClickListener {
    private String deviceId;
    private TextView timeText;

    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SettingLightActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_light;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(R.string.siv_light_time);
        findViewById(R.id.back_img).setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.tv_light_time);
        // For example, device id cam1 reads the key "cam1_lightTime", and with no saved value the
        // row shows 00:00.
        timeText.setText(PrefUtils.getString(deviceId + "_lightTime", "00:00"));
        timeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the time row use this listener, so any other click means the time
        // row.
        if (v.getId() == R.id.back_img) {
            finish();
        } else {
            // The current text is passed as the starting time, and 101 tags the request for
            // onActivityResult.
            TimePickerActivity.launchForResult(this, timeText.getText().toString(), 101);
        }
    }

    /** The picker answers with result code 102 and the time as "HH:mm". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass; a cancelled picker or missing data leaves the stored time
        // unchanged.
        if (requestCode == 101 && resultCode == 102 && data != null) {
            String time = data.getStringExtra("time");
            // The picker's string is stored exactly as returned.
            PrefUtils.putString(deviceId + "_lightTime", time);
            timeText.setText(time);
        }
    }
}
