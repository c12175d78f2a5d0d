package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The cloud-playback picture: shows each decoded frame given to it as a bitmap, scaled to fit.
 */
public class GosCloudVideoView extends ImageView {

    public GosCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setBackgroundColor(0xFF000000);
    }

    /** Shows a decoded YUV420 (I420) frame; may be called from the decoder's thread. */
    public void drawFrame(byte[] yuv, int width, int height) {
        int size = width * height;
        int[] argb = new int[size];
        for (int i = 0; i < size; i++) {
            int uv = i / width / 2 * (width / 2) + i % width / 2;
            int c = (yuv[i] & 0xff) - 16, d = (yuv[size + uv] & 0xff) - 128, e = (yuv[size + size / 4 + uv] & 0xff) - 128;
            argb[i] = 0xff000000 | clamp(298 * c + 409 * e + 128 >> 8) << 16
                    | clamp(298 * c - 100 * d - 208 * e + 128 >> 8) << 8 | clamp(298 * c + 516 * d + 128 >> 8);
        }
        final Bitmap frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(frame);
            }
        });
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }
}
