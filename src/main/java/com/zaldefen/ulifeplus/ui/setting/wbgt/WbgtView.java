/*
 * Callback that the presenter uses once the record file download finishes.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

interface WbgtView {
    void onDownloadComplete();
}
