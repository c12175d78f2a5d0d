/*
 * Callbacks the night presenter uses to update the screen's selection items and right-hand text.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

interface SettingNightView {
    public void setAutoChecked(boolean opened);

    public void setNightSwitch(boolean opened);

    public void applyNightMode(int nightSwitch, int autoMode);

    public void setRightTextHidden(boolean hide);
}
