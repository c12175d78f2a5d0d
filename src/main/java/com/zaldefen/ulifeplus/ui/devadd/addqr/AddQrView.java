/*
 * Callbacks the QR add presenter calls as scanning and binding progress.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

interface AddQrView {
    /** 开始扫描 */
    void showScanStarted();

    /** 扫描出错 */
    void showScanError();

    void showAddSuccess();

    /** 绑定完成 */
    void showBindSuccess();
}
