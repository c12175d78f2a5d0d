package com.zaldefen.ulifeplus.ui.nvr.experience;

import android.content.Intent;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.nvr.NvrFourActivity;

/**
 * The demo centre's sample NVR in the four-way view. The demo centre connects the demo device and
 * makes its channels; it counts as online once all nine are made.
 */
public class NvrFourExpActivity extends NvrFourActivity {

  public static final String DEMO_UID = "DEMO_CAMERA_NVR";
  public static Device demoDevice;

  @Override
  protected void handleIntent(Intent intent) {
    uid = DEMO_UID;
    deviceName = getString(R.string.string_experience);
    online = demoDevice != null && demoDevice.isPlatDevOnline();
  }

  @Override
  protected Device findDevice() {
    return demoDevice;
  }
}
