package com.zaldefen.ulifeplus.adapter.delegate;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;

/**
 * Device-list row of a VR camera (device types 3 and 4).
 */
public class VrItemDelegate extends IpcItemDelegate {

    @Override
    public boolean isForItem(Device device, int position) {
        return device.deviceType == 3 || device.deviceType == 4;
    }

    @Override
    protected int getTypeName() {
        return R.string.dev_type_vr;
    }
}
