/*
 * Contract tying the PIR presenter to BaseView typed on SettingPirView; it adds no members.
 */
package com.zaldefen.ulifeplus.ui.setting.pir;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface SettingPirPresenterContract extends BaseView<SettingPirView> {
}
