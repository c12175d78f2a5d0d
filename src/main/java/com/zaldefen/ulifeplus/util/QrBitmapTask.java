/*
 * Encodes the text off the main thread and delivers the result on it. The constructor only stores
 * the inputs; execute, also reached through generate and start, runs encode on a new thread and
 * posts its bitmap to the callback through a main-looper Handler. encode turns the writer's bit
 * matrix into a row-major pixel array, then copies it into the bitmap.
 */
package com.zaldefen.ulifeplus.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes a text as a black-on-white QR code bitmap of the given size on a worker thread; the
 * callback gets it on the main thread (null and false when the text can't be encoded).
 */
public class QrBitmapTask {
    private final String text;
    private final int width;
    private final int height;
    private final QrCodeCallback callback;

    public QrBitmapTask(String text, int width, int height, QrCodeCallback callback) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    /**
     * Each call starts its own thread, so two calls encode twice and fire the callback twice.
     */
    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = encode();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onQrCodeReady(bitmap, bitmap != null);
                    }
                });
            }
        }, "QrBitmapTask").start();
    }

    public void generate() {
        execute();
    }

    public void start() {
        execute();
    }

    private Bitmap encode() {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: with width 200, cell (3, 2) lands at index 2*200+3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public interface QrCodeCallback {
        void onQrCodeReady(Bitmap bitmap, boolean success);
    }
}
