/*
 * The constructor prepares a default temperature setting. loadSettings and saveSettings each show
 * the loading indicator and send one combined command. onDevResult dispatches on the reply's
 * command. Successful reads push settings to the view and fall through to finishRequest. Writes
 * end in onSetSuccess, which also closes the screen, or in onSetFailed or an error toast.
 * Per-category commands are handled the same way.
 */
package com.zaldefen.ulifeplus.ui.setting.humiture;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.obravia.platform.device.result.GetHumidityResult;
import com.obravia.platform.device.result.GetTempHumWbgtResult;
import com.obravia.platform.device.result.GetTempResult;
import com.obravia.platform.device.result.SetTemperatureResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.ArrayList;

/**
 * Loads and saves the temperature, humidity and WBGT alarm settings through the device, and routes
 * each device reply to the view.
 */
public class HumitureSettingPresenter extends BasePresenter<HumitureSettingView> implements HumitureSettingPresenterContract {
    /**
     * The view stores these same objects, so the user's edits change them directly.
     */
    private TempSetting tempInfo;
    private HumiditySetting humidityInfo;
    private WbgtSetting wbgtInfo;
    private TempSetting defaultSettings;

    public HumitureSettingPresenter() {
        new ArrayList<>();
        defaultSettings = new TempSetting();
        defaultSettings.alarmMode = 0;
        defaultSettings.unit = 0;
        // limits: 50 / -10 in Celsius, 122 / 14 in Fahrenheit
        defaultSettings.maxCelsius = 50;
        defaultSettings.maxFahrenheit = 122;
        defaultSettings.minCelsius = -10;
        defaultSettings.minFahrenheit = 14;
        // The starting range equals the Celsius limits, -10 to 50.
        defaultSettings.maxValue = defaultSettings.maxCelsius;
        defaultSettings.minValue = defaultSettings.minCelsius;
    }

    @Override
    public void onPlatResult(PlatResult result) {
    }

    public void saveSettings(TempSetting base, HumiditySetting advancedSetting, WbgtSetting wbgtSetting) {
        showLoading();
        // Loading stays visible until the setTempHumWbgt reply reaches onDevResult.
        device.setTempHumWbgt(0, base, advancedSetting, wbgtSetting);
    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {
        DevCmd devCmd = devResult.getDevCmd();
        // Zero means the device command succeeded. Any other value is treated as a failure.
        int ret = devResult.getResponseCode();

        // A failed read still shows the "set failed" toast through onSetFailed.
        if (DevCmd.getDevTemperature == devCmd) {
            GetTempResult getTempResult = (GetTempResult) devResult;
            if (ret == 0) {
                tempInfo = getTempResult.getTempInfo();
                mView.showTempSetting(tempInfo);
            }else{
                onSetFailed();
                return;
            }
        }
        else if (DevCmd.setDevTemperature == devCmd) {
            SetTemperatureResult setTempResult = (SetTemperatureResult) devResult;
            // A write counts as successful only if both the response code and the result code are
            // 0.
            if (ret == 0 && setTempResult.getResultCode()==0) {
                onSetSuccess();
            }else{
                onSetFailed();
            }
            return;
        }
        else if (DevCmd.getHumidity == devCmd)

        {
            GetHumidityResult getHumidityResult = (GetHumidityResult) devResult;
            if (ret == 0) {
                HumiditySetting humInfo = getHumidityResult.getHumInfo();
                mView.showHumiditySetting(humInfo);
            }else{
                onSetFailed();
                return;
            }

        }
        else if (DevCmd.setHumidity == devCmd)

        {
            if (ret == 0)
                onSetSuccess();
            else
                onSetFailed();
            return;
        }
        else if (DevCmd.getDevWbgt == devCmd)

        {
            // A successful WBGT read updates nothing and just falls through to hide the loading
            // indicator.
            if (ret != 0) {
                onSetFailed();
                return;
            }

        }

        else if (DevCmd.setDevWbgt == devCmd)

        {
            if (ret == 0)
                onSetSuccess();
            else
                onSetFailed();
            return;
        }
        else if (DevCmd.getTempHumWbgt ==
                devCmd)

        {
            // A failed combined read keeps the screen open and shows the message that
            // ErrorMessages maps from the code.
            if (ret != 0) {
                dismissLoading();
                showToast(ErrorMessages.getMessage(ret));
                return;
            }
            GetTempHumWbgtResult getTempHumWbgtResult = (GetTempHumWbgtResult) devResult;
            humidityInfo = getTempHumWbgtResult.getHumInfo();
            tempInfo = getTempHumWbgtResult.getTempInfo();
            wbgtInfo = getTempHumWbgtResult.getWbgtInfo();
            // The view stores these objects for editing, so a later save sends them back.
            mView.showTempSetting(tempInfo);
            mView.showHumiditySetting(humidityInfo);
            mView.showWbgtSetting(wbgtInfo);
        }

        else if (DevCmd.setTempHumWbgt ==
                devCmd){
            // A failed combined write keeps the screen open for a retry, while success closes it.
            if (ret != 0) {
                dismissLoading();
                showToast(ErrorMessages.getMessage(ret));
            }
            else

            {
                onSetSuccess();
            }
            return;

        }
        else {
            // Other commands leave the loading indicator as it is.
            return;
        }

        // Reached only by successful reads of temperature, humidity, WBGT or the combined
        // settings.
        finishRequest();
    }

    public void finishRequest() {
        dismissLoading();
    }

    public void onSetSuccess() {
        dismissLoading();
        ToastUtil.show(mActivity, R.drawable.ic_set_success, mActivity.getString(R.string.set_success), R.dimen.w_22px);
        // Closes the screen after the success toast.
        finish();
    }

    public void onSetFailed() {
        // The screen stays open so the user can try again.
        dismissLoading();
        ToastUtil.show(mActivity, R.drawable.ic_set_failed, mActivity.getString(R.string.set_failed), R.dimen.w_22px);
    }

    public void loadSettings() {
        showLoading();
        // The reply is handled in the getTempHumWbgt branch of onDevResult.
        device.getTempHumWbgt(0);
    }


}
