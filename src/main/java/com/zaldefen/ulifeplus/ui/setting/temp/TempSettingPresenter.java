/*
 * Turns the temperature screen's limit texts into a TempSetting that holds both Celsius and
 * Fahrenheit limits, turns them back into wheel choices, and sends the setting to the device.
 * loadSettings asks channel 0 for its setting, and onDevResult stores the reply in tempInfo and
 * shows it. saveChanges keeps the built setting in pending until the set result arrives. Only a
 * success copies pending into tempInfo, so hasChanges compares against what the camera last
 * confirmed, and it returns false until a load has succeeded.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.connection.data.entity.TempSetting;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTempResult;
import com.obravia.platform.device.result.SetTemperatureResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads and saves the camera's temperature alarm. The limits can be picked from -10 to 50 ℃ or
 * 14 to 122 ℉.
 */
public class TempSettingPresenter extends BasePresenter<TempSettingView> {
    /**
     * Matches the first run of digits, with an optional leading minus, so any unit text after the
     * number is ignored.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    /** The camera's setting as last loaded or saved. */
    private TempSetting tempInfo;
    /**
     * The setting sent by saveChanges while its answer is awaited; it becomes tempInfo only when
     * the device reports success.
     */
    private TempSetting pending;

    public void loadSettings() {
        showLoading();
        device.getConnection().getDevTemperature(0);
    }

    /** Fills the wheel for the unit and limit the screen starts with. */
    public void refresh() {
        // Always starts on the Celsius wheel and the upper limit. The shown upper text is
        // preselected only if it is a Celsius text.
        updateSelection(R.id.radioBtn_temp_c, R.id.radioBtn_upperLimit, view.getUpperLimit());
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
        int code = result.getResponseCode();
        if (result.getDevCmd() == DevResult.DevCmd.getDevTemperature) {
            hideLoading();
            // Code 0 means the read succeeded; any other code is turned into a message and
            // tempInfo stays as it was.
            if (code == 0) {
                tempInfo = ((GetTempResult) result).getTempInfo();
                view.showTempInfo(tempInfo);
            } else {
                showToast(ErrorMessages.getMessage(code));
            }
        } else if (result.getDevCmd() == DevResult.DevCmd.setDevTemperature) {
            hideLoading();
            // Both the transport code and the device's own result code must be 0. On failure
            // tempInfo keeps its previous value.
            if (code == 0 && ((SetTemperatureResult) result).getResultCode() == 0) {
                tempInfo = pending;
                showToast(getString(R.string.set_success));
            } else {
                showToast(getString(R.string.set_failed));
            }
            // Shown in both cases, so a failed save puts the screen back to the last confirmed
            // setting.
            view.showTempInfo(tempInfo);
        }
    }

    /** Shows the values of the unit on the wheel, with the current text of the limit selected. */
    public void updateSelection(int unitId, int limitId, String current) {
        boolean celsius = unitId == R.id.radioBtn_temp_c;
        String unit = unitText(celsius);
        List<String> data = new ArrayList<>();
        // Celsius gives 61 entries, from -10 to 50, and Fahrenheit gives 109, from 14 to 122, each
        // number followed by the unit's text.
        for (int i = celsius ? -10 : 14; i <= (celsius ? 50 : 122); i++) {
            data.add(i + unit);
        }
        view.showWheelData(data);
        // indexOf returns -1 when current is not on this wheel, such as a Fahrenheit text on the
        // Celsius wheel, so the position falls back to the first entry.
        view.setWheelPosition(Math.max(0, data.indexOf(current)));
        view.showTip(getString(limitId == R.id.radioBtn_upperLimit ? R.string.radioBtn_upperLimit
                : R.string.radioBtn_lowerLimit));
    }

    /** Converts both limit texts to the newly checked unit. */
    public void updateUnit(int unitId, String upper, String lower) {
        boolean celsius = unitId == R.id.radioBtn_temp_c;
        view.showLimits(convert(upper, celsius), convert(lower, celsius));
    }

    public boolean hasChanges(int unitId, boolean upperOn, boolean lowerOn, String upper, String lower) {
        if (tempInfo == null) {
            return false;
        }
        TempSetting s = toSetting(unitId, upperOn, lowerOn, upper, lower);
        // Only the Celsius limits are compared, because the Fahrenheit ones are derived from the
        // same typed numbers.
        return s.unit != tempInfo.unit || s.alarmMode != tempInfo.alarmMode
                || s.upperLimitC != tempInfo.upperLimitC || s.lowerLimitC != tempInfo.lowerLimitC;
    }

    public void saveChanges(int unitId, boolean upperOn, boolean lowerOn, String upper, String lower) {
        TempSetting s = toSetting(unitId, upperOn, lowerOn, upper, lower);
        pending = s;
        showLoading();
        device.getConnection().setDevTemperature(0, s);
    }

    private TempSetting toSetting(int unitId, boolean upperOn, boolean lowerOn, String upper, String lower) {
        TempSetting s = new TempSetting();
        boolean celsius = unitId == R.id.radioBtn_temp_c;
        s.unit = celsius ? 0 : 1;
        // The upper alarm adds 1 and the lower adds 2, so both on gives 3 and both off gives 0.
        s.alarmMode = (upperOn ? 1 : 0) + (lowerOn ? 2 : 0);
        int up = number(upper);
        int low = number(lower);
        // Each limit is stored in both units. The typed value is kept as it is and the other unit
        // is converted, so 50 typed in Celsius also stores 122 as Fahrenheit.
        s.upperLimitC = celsius ? up : toCelsius(up);
        s.lowerLimitC = celsius ? low : toCelsius(low);
        s.upperLimitF = celsius ? toFahrenheit(up) : up;
        s.lowerLimitF = celsius ? toFahrenheit(low) : low;
        return s;
    }

    private String convert(String text, boolean toCelsius) {
        // A text ending in the Celsius unit text counts as Celsius and anything else as
        // Fahrenheit. For example, 100 ℉ converted to Celsius gives 38.
        boolean isCelsius = text.endsWith(unitText(true));
        int value = number(text);
        if (isCelsius != toCelsius) {
            value = toCelsius ? toCelsius(value) : toFahrenheit(value);
        }
        return value + unitText(toCelsius);
    }

    private String unitText(boolean celsius) {
        return getString(celsius ? R.string.temp_setting_centigrade : R.string.temp_setting_degrees_F);
    }

    private static int number(String text) {
        Matcher m = NUMBER.matcher(text == null ? "" : text);
        // A null text, or one with no number, reads as 0.
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    private static int toCelsius(int f) {
        // (f - 32) * 5 is done in integers before the float division. 14 gives -90 / 9 = -10, and
        // 15 gives -85 / 9 = -9.44, which rounds to -9.
        return Math.round((f - 32) * 5 / 9f);
    }

    private static int toFahrenheit(int c) {
        // c * 9 is done in integers and then divided as a float: 37 gives 333 / 5 + 32 = 98.6,
        // which rounds to 99.
        return Math.round(c * 9 / 5f + 32);
    }
}
