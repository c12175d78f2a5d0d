/*
 * Callbacks the presenter uses to hand loaded and saved recording state back to the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

interface TFRecordView {
    void onRecordStateLoaded(boolean enabled);
    void onSaveFinished(boolean isUlife);

}
