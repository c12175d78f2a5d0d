package com.zaldefen.ulifeplus.ui.setting;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * Adds no members of its own beyond BaseView of DevSettingView.
 */
interface DevSettingContract extends BaseView<DevSettingView> {
}
