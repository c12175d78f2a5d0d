/*
 * Presenter for the night-vision screen that tracks a confirmed mode (nightSwitch, autoMode) and a
 * pending one. sendNightSwitch records the requested pair as pending and sends it to the device.
 * When the set reply arrives, success copies pending into confirmed, while failure resets the view
 * and the pending value wherever they differ. A get reply loads both confirmed values from the
 * device and applies them to the view. deviceApi exists only after attachView, so commands must
 * follow attaching.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

/**
 * 夜视界面逻辑处理
 */
public class SettingNightPresenter extends BasePresenter<SettingNightView> implements
        SettingNightPresenterContract {
    DeviceController deviceApi;

    @Override
    public void attachView(SettingNightView v) {
        super.attachView(v);
        // Built from the inherited deviceId, so every command in this class goes to that device.
        deviceApi = new DeviceController(deviceId);
    }

    /**
     * The value 1 means on and any other value means off; the same rule applies to autoMode.
     */
    public int nightSwitch = 0;  //打开状态
    public int autoMode = 0;  //自动调节
    /**
     * Holds the values from the last sendNightSwitch call until the device replies.
     */
    public int pendingSwitch;
    public int pendingAuto;

    @Override
    public void onPlatResult(PlatResult res) {

    }

    @Override
    public void onDevResult(String did, DevResult res) {
        DevCmd c = res.getDevCmd();
        int ret = res.getResponseCode();
        // Only this reply hides the loading indicator.
        if (DevCmd.getDevNightSwitch == c) {
            hideLoading();
            GetDevNightSwitchResult nightResult = (GetDevNightSwitchResult) res;
            if (ret == 0) {
                nightSwitch = nightResult.getDayNight();
                autoMode = nightResult.getAuto();
                view.applyNightMode(nightSwitch, autoMode);
            } else {
                String str = ErrorMessages.getErrorMessage(ret);
                ToastUtil.show(context, R.drawable.ic_set_failed, str, R.dimen.w_22px);
            }
        } else if (DevCmd.setDevNightSwitch == c) {
            //设置夜视返回
            if (ret == 0) {
                //更新本地打开状态
                nightSwitch = pendingSwitch;
                autoMode = pendingAuto;
            } else {
                String msg = ErrorMessages.getErrorMessage(ret);
                // Reverts only the values that changed. For example, with confirmed (0, 0) and
                // pending (1, 0), the view gets setNightSwitch(false) and pendingSwitch goes back
                // to 0.
                if (nightSwitch != pendingSwitch) {
                    // 复原UI状态
                    view.setNightSwitch(nightSwitch == 1);
                    pendingSwitch = nightSwitch;
                }
                if (autoMode != pendingAuto) {
                    view.setAutoChecked(autoMode == 1);
                    pendingAuto = autoMode;
                }
                ToastUtil.show(context, R.drawable.ic_set_failed, msg, R.dimen.w_22px);
            }
            // The right-hand text is shown after every set reply, whether it succeeded or failed.
            view.setRightTextHidden(false);
        }
    }

    public void sendNightSwitch(boolean open, boolean auto) {
        pendingSwitch = open ? 1 : 0;
        pendingAuto = auto ? 1 : 0;
        // The argument order is auto before open, after a fixed 0. For example,
        // sendNightSwitch(false, true) calls setDevNightSwitch(0, 1, 0).
        deviceApi.setDevNightSwitch(0, auto ? 1 : 0, open ? 1 : 0);
    }
}
