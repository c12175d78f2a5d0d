/*
 * Overrides checkNameValid to reject a name that another device in DeviceManager already uses,
 * compared without regard to case.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

public class ModifyDevNameActivityCM extends ModifyDevNameActivity {

    @Override
    public boolean checkNameValid(String name, String deviceUid) {
        // 同一列表下的相机名应不同
        for (Device device : DeviceManager.getInstance().getDevices()) {
            // The device's own uid is skipped, so keeping its current name passes; a match on
            // another device shows a toast.
            if (device.deviceName.equalsIgnoreCase(name) && !device.deviceUid.equalsIgnoreCase(deviceUid)) {
                showToast(getString(R.string.dev_name_chong_fu));
                return false;
            }
        }
        return true;
    }
}
