/*
 * Resets a device's clock and reports the outcome in a toast. resetDeviceTime shows a loading
 * indicator and asks the DeviceController for a reset. Device replies come back through
 * onDevResult: a time info reply is answered by sending the phone's current time, and a reset
 * reply closes the indicator and shows success or failure.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTimeInfoResult;
import com.obravia.platform.device.result.ResetDevTimeResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.util.ToastUtil;

import dev.tools.common.log.Logger;

public class TimeSettingPresenter extends BasePresenter<Object> {
    DeviceController deviceCtrl;

    @Override
    public void attachView(Object v) {
        super.attachView(v);
        // deviceCtrl stays null until the view is attached, so resetDeviceTime is only usable
        // after attachView.
        deviceCtrl = new DeviceController(deviceId);
    }


    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devId, DevResult res) {
        DevResult.DevCmd cmd = res.getDevCmd();
        int resultCode = res.getResponseCode();
        if (DevResult.DevCmd.getTimeInfo == cmd){
            // A zero response code counts as success; any other code ends the flow with the
            // failure toast and closes the indicator.
            if (resultCode == 0){
                GetTimeInfoResult timeInfoResult = (GetTimeInfoResult) res;
                Logger.debug("TimeSettingPresenter"," res.getDevTimeInfo()=" +timeInfoResult.getDevTimeInfo().toString());
                // Sends System.currentTimeMillis() together with the time info the device
                // reported; the loading indicator is not dismissed on this path.
                deviceCtrl.setDeviceTime(0,System.currentTimeMillis(),timeInfoResult.getDevTimeInfo());
            }else {
                dismissLoading();
                ToastUtil.show(activity, R.drawable.ic_set_failed,activity.getString(R.string.time_setting_reset_time_failed),R.dimen.w_22px);
            }
        }else if (DevResult.DevCmd.resetDevTime == cmd ){
            dismissLoading();
            // Success needs both the response code and the result's own code to be zero; if either
            // is nonzero, the code falls through to the failure toast.
            if (resultCode == 0){
                ResetDevTimeResult timeInfoResult = (ResetDevTimeResult) res;
                if (timeInfoResult.getResultCode()==0 ){
                    ToastUtil.show(activity,R.drawable.ic_set_success,activity.getString(R.string.time_setting_reset_time_success),R.dimen.w_22px);
                    return;
                }
            }
            ToastUtil.show(activity, R.drawable.ic_set_failed,activity.getString(R.string.time_setting_reset_time_failed),R.dimen.w_22px);
        }
    }


    public void resetDeviceTime(){
        showLoading();
        deviceCtrl.requestResetTime(0);
    }


}
