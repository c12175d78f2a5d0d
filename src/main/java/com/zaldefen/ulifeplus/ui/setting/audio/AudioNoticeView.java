/*
 * Defines the view contract that the presenter calls with the device's current audio notice state.
 */
package com.zaldefen.ulifeplus.ui.setting.audio;

interface AudioNoticeView {
    void setAudioNoticeChecked(boolean checked);
}
