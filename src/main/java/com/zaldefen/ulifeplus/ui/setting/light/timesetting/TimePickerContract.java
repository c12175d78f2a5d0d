/*
 * Empty contract tying the presenter to BaseView for the TimePickerView type.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface TimePickerContract extends BaseView<TimePickerView> {
}
