package com.zaldefen.ulifeplus.ui.setting.night;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * Adds no members of its own beyond BaseView of SettingNightView.
 */
interface SettingNightPresenterContract extends BaseView<SettingNightView> {
}
