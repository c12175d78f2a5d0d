/*
 * Presenter for the PIR screen that sends detection, sensitivity and recording-duration commands
 * to one device and handles the replies. requestPirInfo asks for sub-device info, and a successful
 * reply is passed to the view through showPirInfo. For each of the three set commands, the reply
 * hides loading and shows a toast on a nonzero code. deviceApi is created in attachView, so no
 * command can be sent before attaching.
 */
package com.zaldefen.ulifeplus.ui.setting.pir;

import app.device.connection.data.entity.SubDeviceInfo;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.obravia.platform.device.result.GetSubDeviceInfoResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class SettingPirPresenter extends BasePresenter<SettingPirView> implements
        SettingPirPresenterContract {
    DeviceController deviceApi;

    @Override
    public void attachView(SettingPirView v) {
        super.attachView(v);
        deviceApi = new DeviceController(deviceId);
    }

    public void sendSensitivity(int onOff, int sensitivity) {
        // Sends the sensitivity with a fixed first argument of 0.
        deviceApi.setPirSensitivity(0, sensitivity);
    }

    @Override
    public void onPlatResult(PlatResult res) {

    }

    @Override
    public void onDevResult(String did, DevResult res) {
        DevCmd c = res.getDevCmd();
        int ret = res.getResponseCode();
        switch (c) {
            // The three set replies hide loading and show a message on a nonzero result code.
            case setDoorbellPirSensitivity:
            case setDoorbellPirRecderuration:
            case setPirDetect:
                hideLoading();
                if (ret != 0) {
                    showToast(ErrorMessages.getErrorMessage(ret));
                }
                break;
            // Casting to GetSubDeviceInfoResult matches the reply type for this command.
            case getSubDeviceInfo: {
                hideLoading();
                if (ret == 0) {
                    GetSubDeviceInfoResult subDeviceInfoResult = (GetSubDeviceInfoResult) res;
                    SubDeviceInfo stateInfo = subDeviceInfoResult.subDeviceInfo;
                    view.showPirInfo(stateInfo);
                } else {
                    String message = ErrorMessages.getErrorMessage(ret);
                    showToast(message);
                }
            }
        }
    }

    /**
     * 发送pir检测指令
     */
    public void sendPirDetect(boolean onOff) {
        // The level is fixed at 5, and only the on/off value varies.
        int level = 5;
        deviceApi.setPirDetect(0, onOff ? 1 : 0, level);
    }

    /**
     * 发送录像时长指令
     */
    public void sendRecordDuration(int onOff, int level) {
        // The loading indicator stays up until the setDoorbellPirRecderuration reply hides it.
        showLoading();
        deviceApi.setPirRecordDuration(0, level);
    }

    public void requestPirInfo() {
        showLoading();
        // The loading indicator is cleared when the getSubDeviceInfo reply arrives, whether it
        // succeeds or fails.
        deviceApi.getSubDeviceInfo(0);
    }
}
