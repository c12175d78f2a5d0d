/*
 * Loads the device list from DeviceManager on a worker thread, hands it to the view, and applies
 * each switch change to the chosen device. The devices field is the same list the view's adapter
 * displays, so positions coming from the view index it directly.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.core.TaskExecutor;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingsPresenter extends BasePresenter<MessageSettingsView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {
    /**
     * Starts empty, is filled in place by loadDevices, and is shared with the view's adapter.
     */
    private List<Device> devices = new ArrayList<>();

    public void setPushEnabled(int position, boolean isChecked) {
        // The Device keeps the choice and its connection lets alarms through only when it is on.
        // position must lie within the list.
        devices.get(position).setPushMsgOpen(isChecked);
        devices.get(position).getConnection().setPushEnabled(isChecked);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        // Hides the loading indicator when any platform result arrives.
        hideLoading();
        result.getPlatCmd();
        result.getResponseCode();
    }

    @Override
    public void onDevResult(String devCode, DevResult result) {

    }

    public void loadDevices() {
        // This call pairs with the hideLoading that runs on the UI thread after the fetch.
        showLoading();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Device> deviceList = DeviceManager.getInstance().getDevices();
                // A null or empty result leaves the list empty. showDevices is still called, so
                // the loading indicator is hidden and an empty list is shown.
                if (deviceList != null && deviceList.size() > 0) {
                    devices.addAll(deviceList);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        view.showDevices(devices);
                    }
                });
            }
        });
    }
}
