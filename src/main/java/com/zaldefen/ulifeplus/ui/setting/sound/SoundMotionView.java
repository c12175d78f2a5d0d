/*
 * The presenter uses these callbacks to push device values and the save button state into the
 * screen.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

interface SoundMotionView {
    void setSwitchChecked(boolean isChecked);

    void setLevel(int level);

    void setSaveHidden(boolean isChecked);
}
