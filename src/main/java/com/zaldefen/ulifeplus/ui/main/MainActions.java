package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.update.UpdateActivityCM;

/**
 * What the device list asks of the app beyond its own screen.
 */
class MainActions {

    /** Reloads the account's cameras from the platform; the device list follows its answer. */
    void restartDeviceService() {
        DeviceManager.getInstance().refreshDeviceList();
    }

    /** Adds a sub-device the platform reported for the device. */
    void addSubDevice(String deviceId, String subDevId, String subDevType, String name) {
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        if (device == null) {
            return;
        }
        Device.SubDevice subDevice = new Device.SubDevice();
        subDevice.devId = deviceId;
        subDevice.subId = subDevId;
        subDevice.subDevName = name;
        subDevice.chnNum = device.subDevList.size();
        device.subDevList.add(subDevice);
    }

    /**
     * Closes the cameras' connections. The back key finishes the screen itself; otherwise the
     * screen is finished here.
     */
    void quitApp(Context context, boolean byBackKey) {
        for (Device device : DeviceManager.getInstance().getDevices()) {
            device.release();
        }
        if (!byBackKey && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Opens the update screen for the version the platform offers. */
    void startUpdate(String url, String packageName) {
        Intent intent = new Intent(UlifeplusApp.app, UpdateActivityCM.class);
        intent.putExtra("EXTRA_UPDATE_INFO", UpdateInfo.getInstance());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UlifeplusApp.app.startActivity(intent);
    }
}
