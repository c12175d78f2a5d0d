/*
 * Loads and saves a device's motion detection settings and keeps the last values the device
 * confirmed. loadMotionSettings sends a get request and shows the stored cover image; onDevResult
 * turns the reply into the switch, level and regions for the view. applyMotionSettings stores the
 * user's values as pending and sends a set request. Only a success reply promotes the pending
 * values to confirmed ones and closes the screen; a failure puts the view back to the confirmed
 * values. isChanged compares the view's current values against the confirmed ones.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import app.device.connection.core.define.DeviceDefine;
import app.device.connection.core.entity.MotionDetectInfo;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetMotionDetectResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.Arrays;

public class SettingMoveMotionPresenter extends BasePresenter<SettingMoveMotionView> implements SettingMoveMotionContract {
    DeviceController deviceManager;

    @Override
    public void attachView(SettingMoveMotionView v) {
        super.attachView(v);
        // Created here because it needs deviceId, so loadMotionSettings and applyMotionSettings
        // must not run before attachView.
        deviceManager = new DeviceController(deviceId);
    }

    private boolean motionOn = false;
    private int level = 0;
    /**
     * Holds sixteen unselected regions until a get reply replaces the array with the device's own.
     */
    private boolean[] regions = new boolean[16];

    private boolean pendingMotionOn;
    private int pendingLevel;
    private boolean[] pendingRegions;

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int responseCode = result.getResponseCode();
        if (DevResult.DevCmd.getMotionDetect == cmd) {
            hideLoading();
            if (responseCode == 0) {
                GetMotionDetectResult getMotionDetectResult = (GetMotionDetectResult) result;
                MotionDetectInfo detectInfo = getMotionDetectResult.getDetectInfo();
                motionOn = detectInfo.enabled == 1;
                int sensitivity = detectInfo.sensitivity;
                // Device sensitivity maps inversely onto the level scale: 30 gives 100, 60 gives
                // 50, and any other value, such as 90, gives 0.
                if (sensitivity == 30) level = 100;
                else if (sensitivity == 60) level = 50;
                else level = 0;
                regions = detectInfo.regions;
                view.setMotionSettings(motionOn, level, regions);
            } else {
                showMessage(ErrorMessages.getMessage(responseCode));
            }
        } else if (DevResult.DevCmd.setMotionDetect == cmd) {
            hideLoading();
            if (responseCode == 0) {
                motionOn = pendingMotionOn;
                level = pendingLevel;
                // The confirmed regions now refer to the array that was read from the view at save
                // time.
                regions = pendingRegions;
                ToastUtil.showToast(activity, R.drawable.ic_set_success, activity.getString(R.string.set_success), R.dimen.w_22px);
                view.setRightTextHidden(true);
                finish();
            } else {
                ToastUtil.showToast(activity, R.drawable.ic_set_failed, ErrorMessages.getMessage(responseCode), R.dimen.w_22px);
                // Restores the controls to the last confirmed values and keeps save visible so the
                // user can retry.
                view.setMotionSettings(motionOn, level, regions);
                view.setRightTextHidden(false);
            }
        }
    }

    public boolean isChanged(boolean on, int lvl, boolean[] regs) {
        // Arrays.equals compares element by element, so a new but identical region array does not
        // count as a change.
        return motionOn != on || level != lvl || !Arrays.equals(regions, regs);
    }

    public void applyMotionSettings(boolean on, int lvl, boolean[] regs) {
        this.pendingMotionOn = on;
        this.pendingLevel = lvl;
        this.pendingRegions = regs;

        showLoading();

        int sensitivity;
        // Inverse of the mapping in onDevResult. Level 0 sends 90, which reads back as level 0, so
        // each of the three levels survives a round trip.
        if (pendingLevel == 100) sensitivity = 30;
        else if (pendingLevel == 50) sensitivity = 60;
        else sensitivity = 90;
        deviceManager.setMotionDetect(0, pendingMotionOn ? 1 : 0, sensitivity, DeviceDefine.DETECT_MODE, 3, pendingRegions);
    }

    public void loadMotionSettings() {
        showLoading();
        deviceManager.getMotionDetect(0);
        final String previewSrc = FileUtils.getCoverPath(UlifeplusApp.instance.userInfo.userName, deviceId);
        // The preview path is shown right away, without waiting for the get reply.
        view.showPreview(previewSrc);
    }
}
