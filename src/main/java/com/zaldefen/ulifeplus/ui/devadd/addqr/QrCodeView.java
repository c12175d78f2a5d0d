/*
 * View callbacks for showing a sized QR bitmap or clearing it.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.graphics.Bitmap;

interface QrCodeView {
    void showQrCode(int width, int height, Bitmap bmp);

    void clearQrCode();
}
