package com.zaldefen.ulifeplus.ui.setting.share;

import android.graphics.Bitmap;

/**
 * Implemented by ShareActivity; the presenter hands it the sharing QR code.
 */
interface ShareView {
    void onQrCodeReady(boolean isUlife, Bitmap bitmap);
}
