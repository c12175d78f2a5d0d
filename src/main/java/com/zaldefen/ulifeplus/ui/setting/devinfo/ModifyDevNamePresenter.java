/*
 * Runs a rename screen in one of three modes read from the intent. Mode 1004 hands a typed name
 * back to the caller, 1003 renames a device on the platform, and 1006 renames one channel's
 * sub-device. loadInitialName must run first, because it sets nameType and originalName, which
 * saveName and isNameChanged read. For the platform modes, saveName stores the name locally and
 * sends the request. onPlatResult then updates the cached Device or SubDevice and closes the
 * screen on code 0, or shows an error toast otherwise.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.Intent;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PrefUtils;

public class ModifyDevNamePresenter extends BasePresenter<ModifyDevNameView> {

    /**
     * Mode code taken from the intent extra, which is 1004 when the extra is absent.
     */
    int nameType;
    String originalName;
    /**
     * Name waiting for platform confirmation. saveName writes it, and onPlatResult copies it into
     * the cache on success.
     */
    String newName;


    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int rspCode = result.getResponseCode();

        if (PlatResult.PlatCmd.modifyDeviceAttr == cmd) {
            dismissLoading();

            if (rspCode == 0) {
                Device device = DeviceManager.getInstance().getDevice(deviceId);
                device.deviceName = newName;

                activity.finish();
                return;
            }
        } else if (PlatResult.PlatCmd.modifySubDeviceName == cmd) {
            dismissLoading();

            if (rspCode == 0) {
                Device.SubDevice subDev = DeviceManager.getInstance().getSubDevice(deviceId, channel);
                if (subDev != null) {
                    subDev.subDevName = newName;
                }
                activity.finish();
                return;
            }
        } else {
            // Commands other than the two renames are ignored here, so they never reach the error
            // toast below.
            return;
        }

        // Reached only for the two rename commands when the response code is non-zero.
        showToast(ErrorMessages.getMessage(rspCode));
    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {

    }

    public boolean isNameChanged(String newName) {
        // A change is reported only when the is_voxx resource flag is true. Otherwise this returns
        // false whatever the text.
        boolean voxxFlag = activity.getResources().getBoolean(R.bool.is_voxx);
        if (voxxFlag) {
            return !TextUtils.equals(originalName, newName);
        } else {
            return false;
        }
    }

    public void saveName(String newName) {
        if (nameType == 1004) {
            // hand the name back to the caller
            Intent data = new Intent();
            data.putExtra("EXTRA_SELECTED_DEV_NAME", newName);
            // The name returns to the caller under result code 1005, and no platform request is
            // made in this mode.
            activity.setResult(1005, data);
            activity.finish();
        } else if (nameType == 1003) {
            // rename the device
            showLoading();

            this.newName = newName;
            // The preference is written before the request is sent, and nothing in this class
            // removes it if the platform answers with an error.
            PrefUtils.putString(deviceId, newName);
            platApi.modifyDeviceName(deviceId, newName);
        } else if (nameType == 1006) {
            // rename a sub-device
            showLoading();

            this.newName = newName;
            // Example key: device "abc" on channel 2 gives "abc_subDevChn=2_subDevName".
            PrefUtils.putString(deviceId + "_subDevChn=" + channel + "_subDevName", newName);
            platApi.modifySubDeviceName(deviceId, channel, newName);
        }
    }

    public void loadInitialName() {
        nameType = activity.getIntent().getIntExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1004);
        String name;
        if (nameType == 1004) {
            name = activity.getIntent().getStringExtra("EXTRA_SELECTED_DEV_NAME");
        } else if (nameType == 1003) {
            Device device = DeviceManager.getInstance().getDevice(deviceId);
            name = device.deviceName;
        } else if (nameType == 1006) {
            name = activity.getIntent().getStringExtra("EXTRA_SELECTED_DEV_NAME");
        } else {
            // An unknown mode returns here, leaving originalName unset and the view untouched.
            return;
        }
        originalName = name;

        view.showDevName(name);
    }
}
