package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * Adds no members of its own beyond BaseView of DevInfoView.
 */
interface DevInfoPresenterContract extends BaseView<DevInfoView> {
}
