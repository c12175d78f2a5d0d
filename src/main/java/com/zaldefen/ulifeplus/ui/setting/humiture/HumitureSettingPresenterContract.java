package com.zaldefen.ulifeplus.ui.setting.humiture;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * Adds nothing to BaseView and only fixes its type to the humiture view.
 */
interface HumitureSettingPresenterContract extends BaseView<HumitureSettingView> {
}
