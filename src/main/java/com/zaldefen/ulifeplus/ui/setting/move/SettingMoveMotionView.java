/*
 * Calls the motion presenter makes to update the settings screen.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

interface SettingMoveMotionView {
    void showPreview(String preview);

    void setRightTextHidden(boolean hidden);

    void setMotionSettings(boolean on, int motionLevelLevel, boolean[] regions);
}
