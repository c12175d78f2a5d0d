/*
 * Shows an NVR's name, id, online state and firmware version. The name and id come straight from
 * the intent extras. The online state and version come from the DeviceManager entry for that id,
 * and are filled only when that entry exists.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

/**
 * An NVR's device information: name, id, online state and firmware version.
 */
public class NvrDevActivity extends BaseActivity {

  public static void start(Context context, String deviceId, String deviceName) {
    Intent intent = new Intent(context, NvrDevActivity.class);
    intent.putExtra("EXTRA_DEVICE_ID", deviceId);
    intent.putExtra("deviceName", deviceName);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_nvr_dev;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Same extra key that NvrFourActivity uses for the device id.
    String deviceId = getIntent().getStringExtra("EXTRA_DEVICE_ID");
    Device device = DeviceManager.getInstance().getDevice(deviceId);
    ((TextView) findViewById(R.id.tv_dev_name)).setText(getIntent().getStringExtra("deviceName"));
    ((TextView) findViewById(R.id.tv_dev_id)).setText(deviceId);
    // An unknown id leaves the state and version fields at their layout defaults.
    if (device != null) {
      ((TextView) findViewById(R.id.tv_dev_state)).setText(device.isPlatDevOnline() ? R.string.nvr_dev_online : R.string.dev_off_line);
      ((TextView) findViewById(R.id.tv_dev_version)).setText(device.deviceSfwVer);
    }
  }
}
