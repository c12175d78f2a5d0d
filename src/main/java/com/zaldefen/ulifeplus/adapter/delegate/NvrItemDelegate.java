/*
 * Row for NVRs that reuses the camera row's binding and changes only the matched type and the type
 * label.
 */
package com.zaldefen.ulifeplus.adapter.delegate;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;

/**
 * Device-list row of an NVR (device type 2).
 */
public class NvrItemDelegate extends IpcItemDelegate {

    @Override
    public boolean isForItem(Device device, int position) {
        // This is the NVR type that IpcItemDelegate.isForItem excludes.
        return device.deviceType == 2;
    }

    @Override
    protected int getTypeName() {
        return R.string.dev_type_nvr;
    }
}
