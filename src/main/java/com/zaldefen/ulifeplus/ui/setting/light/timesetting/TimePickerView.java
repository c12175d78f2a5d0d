/*
 * View side of the picker: receives the wheel labels and the initially selected indices.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import java.util.List;

interface TimePickerView {
    void showWheels(List<String> hours, List<String> minutes, int hourIdx, int minuteIdx);
}
