/*
 * Keeps the device's last confirmed sound detection switch and level. It converts between device
 * levels 1 to 3 and slider values 0, 50 and 100. requestAudioDetect and sendAudioDetect show
 * loading and issue commands through device, and onDevResult handles each answer by its command. A
 * set stores the requested values as pending, and only a successful response commits them. A
 * failure puts the view back to the confirmed values.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAudioDetectResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class SettingSoundMotionPresenter extends BasePresenter<SoundMotionView> {
    /**
     * These are the confirmed values, false and 0 until a read succeeds, and hasChanged compares
     * against them.
     */
    private boolean audioSwitchOn;
    private int audioLevel;
    /**
     * These hold the values sent by sendAudioDetect until the set result decides whether they
     * become confirmed.
     */
    private boolean pendingSwitchOn;
    private int pendingLevel;


    @Override
    public void onDevResult(String deviceId, DevResult result) {
        DevResult.DevCmd op = result.getDevCmd();
        int responseCode = result.getResponseCode();

        // Results for any other command are ignored.
        if (DevResult.DevCmd.getAudioDetect == op)
        {
            dismissLoading();

            // A response code of 0 means success; any other code is turned into a message by
            // ErrorMessages.
            if (0 == responseCode)
            {
                GetAudioDetectResult audioResult = (GetAudioDetectResult) result;

                // Only a switch value of exactly 1 counts as on.
                audioSwitchOn = (audioResult.getAudioSwitch() == 1) ? true : false;


                // device levels 3 and 2 map to 100 and 50 on the slider, anything else to 0
                int deviceLevel = audioResult.getAudioLevel();
                this.audioLevel = deviceLevel == 3 ? 100 : (deviceLevel == 2 ? 50 : 0);

                view.setSwitchChecked(audioSwitchOn);
                view.setLevel(this.audioLevel);

            } else {

                // The confirmed values stay as they were after a failed read.
                ToastUtil.show(activity, R.drawable.ic_set_failed, ErrorMessages.getMessage(responseCode), R.dimen.w_22px);
            }

        } else if (DevResult.DevCmd.setAudioDetect == op) {

            dismissLoading();

            if (0 == responseCode)
            {
                // The pending values become confirmed only on success, so hasChanged now compares
                // against what the device holds.
                audioSwitchOn = pendingSwitchOn;
                audioLevel = pendingLevel;
                ToastUtil.show(activity, R.drawable.ic_set_success, activity.getString(R.string.set_success), R.dimen.w_22px);

                view.setSaveHidden(true);

                // Save is hidden first and then the screen is closed.
                finish();

            } else {
                ToastUtil.show(activity, R.drawable.ic_set_failed, ErrorMessages.getMessage(responseCode), R.dimen.w_22px);

                // After a failure the controls revert to the confirmed values and save is shown
                // again, so the user can retry.
                view.setSwitchChecked(audioSwitchOn);
                view.setLevel(this.audioLevel);
                view.setSaveHidden(false);
            }
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {

    }

    public boolean hasChanged(boolean isOn, int value) {
        // The result is true if either the switch or the level differs.
        return this.audioSwitchOn != isOn || this.audioLevel != value;
    }

    public void sendAudioDetect(boolean isOn, int value) {
        showLoading();

        this.pendingSwitchOn = isOn;
        this.pendingLevel = value;

        // For example, 100 maps to 3 and 50 maps to 2, and 0 maps to 1, which reads back as 0. Any
        // other value, such as 75, also maps to 1 and reads back as 0.
        int audioLevel = value == 100 ? 3 : (value == 50 ? 2 : 1);

        device.setAudioDetect(0, (this.pendingSwitchOn ? 1 : 0), audioLevel);
    }

    public void requestAudioDetect() {
        showLoading();

        device.getAudioDetect(0);
    }
}
