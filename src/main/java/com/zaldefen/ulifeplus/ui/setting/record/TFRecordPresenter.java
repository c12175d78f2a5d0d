/*
 * Loads and saves a device's recording switch through DeviceController and reports to
 * TFRecordView. loadRecordParams and setRecord show a loading indicator and send a command, and
 * onDevResult hides it and handles the reply by command type. recordEnabled holds the last state
 * the device confirmed and pendingEnabled the value of the save in flight. isChanged compares the
 * on-screen switch against recordEnabled.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import app.device.connection.sdk.entity.DevParamInfo;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class TFRecordPresenter extends BasePresenter<TFRecordView> {
    DeviceController devApi;

    @Override
    public void attachView(TFRecordView v) {
        super.attachView(v);
        // devApi needs deviceId, so it is created on attach; loadRecordParams and setRecord must
        // not run before attachView.
        devApi = new DeviceController(deviceId);
    }



    boolean recordEnabled;
    Device device;

    boolean pendingEnabled;

    @Override
    public void onPlatResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        DevResult.DevCmd devCmd = result.getDevCmd();
        int reCode = result.getResponseCode();

        switch (devCmd) {


            case getDevParamInfo: {

                hideLoading();
                GetDevParamInfoResult paramResult = (GetDevParamInfoResult) result;
                if (reCode == 0) {
                    DevParamInfo devParamInfo = paramResult.getDevParamInfo();
                    // recordSwitch 1 means on, and any other value is treated as off.
                    recordEnabled=devParamInfo.recordSwitch==1;

                    view.onRecordStateLoaded(devParamInfo.recordSwitch == 1);
                } else {
                    ToastUtil.show(activity, R.drawable.ic_set_failed, ErrorMessages.getQueryError(reCode), R.dimen.w_22px);
                    finishRequest();
                }

            }
            break;


            // On success the pending value becomes the confirmed one. On failure the switch is set
            // back to the opposite of what was sent, and the method returns without calling
            // finishRequest.
            case setDevRecord: {
                hideLoading();
                if (reCode == 0) {
                    recordEnabled=pendingEnabled;
                    ToastUtil.show(activity,  R.drawable.ic_set_success,  activity.getString(R.string.set_success), R.dimen.w_22px);
                    view.onSaveFinished(true);

                } else {
                    view.onRecordStateLoaded(!pendingEnabled);
                    ToastUtil.show(activity, R.drawable.ic_set_failed, ErrorMessages.getSetError(reCode), R.dimen.w_22px);
                    return;
                }
                finishRequest();
            }
            return;
        }

    }


    public boolean isChanged(boolean newState){
        // Before a successful load recordEnabled is still false, so a switch that is on counts as
        // changed.
        return recordEnabled!=newState;
    }
    public void setRecord(boolean enabled) {

            showLoading();
        // Stored before sending so the setDevRecord reply knows which value was requested.
        pendingEnabled=enabled;
            devApi.setDevRecord(0,enabled?1:0);

    }

    public void loadRecordParams(){
        device = DeviceManager.getInstance().getDevice(deviceId);
        // Only owned devices are queried. For any other device no command is sent and
        // onRecordStateLoaded is never called.
        if (device.isOwn) {

            showLoading();
            devApi.getDevParamInfo(0);


        }
    }

}
