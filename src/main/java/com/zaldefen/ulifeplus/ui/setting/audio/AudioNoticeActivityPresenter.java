/*
 * Requests a device's parameter info and turns the reply into the audio notice switch state on its
 * view. queryParams sends the request over the device connection. onDevResult handles only
 * getDevParamInfo replies: it hides the loading indicator, then either sets the switch or shows an
 * error toast.
 */
package com.zaldefen.ulifeplus.ui.setting.audio;

import app.device.connection.sdk.entity.DevParamInfo;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class AudioNoticeActivityPresenter extends BasePresenter<AudioNoticeView> implements AudioNoticeResultListener {

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int code = result.getResponseCode();
        switch (cmd) {
            case getDevParamInfo:
                hideLoading();
                // The cast happens before the code check, but the parameter info is read only when
                // the code is 0.
                GetDevParamInfoResult paramResult = (GetDevParamInfoResult) result;
                if (code == 0) {
                    DevParamInfo devParamInfo = paramResult.getDevParamInfo();
                    // The switch is on only when doorbellRing equals exactly 1; any other value,
                    // such as 0 or 2, leaves it off.
                    view.setAudioNoticeChecked(devParamInfo.doorbellRing == 1);
                } else {
                    showToast(ErrorMessages.getMessage(code));
                }
                break;
        }
    }

    public void queryParams() {
        // Returns nothing; the answer arrives as a getDevParamInfo result in onDevResult.
        device.getConnection().getDevParamInfo(0);
    }
}
