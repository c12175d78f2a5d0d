package com.zaldefen.ulifeplus.ui.setting.move;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * Adds no members of its own beyond BaseView of SettingMoveMotionView.
 */
interface SettingMoveMotionContract extends BaseView<SettingMoveMotionView> {
}
