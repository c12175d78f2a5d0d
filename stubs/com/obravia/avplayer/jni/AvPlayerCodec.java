// Stand-in for the native audio/video codec: its decode and record callbacks, and the conversion
// of the stand-in camera's plain pictures (one colour) into YUV420 frames.
package com.obravia.avplayer.jni;

import java.util.Arrays;

import lib.media.player.data.FrameInfo;
import lib.media.player.data.StatsInfo;

public class AvPlayerCodec {

    public interface OnDecCallBack {
        void decCallBack(FrameInfo frameInfo, byte[] data, int streamId, int width, int height, int frameIndex,
                         int sensorMask, int ts, int frameRate, String errorInfo);
    }

    public interface OnRecCallBack {
        void recCallBack(StatsInfo info, long frameCount, long recordTime);
    }

    /** A new w x h YUV420 (I420) frame of one RGB colour. */
    public static byte[] toYuv420(int width, int height, int rgb) {
        int size = width * height;
        byte[] out = new byte[size * 3 / 2];
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        int y = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
        int u = (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128;
        int v = (112 * r - 94 * g - 18 * b + 128 >> 8) + 128;
        Arrays.fill(out, 0, size, (byte) y);
        Arrays.fill(out, size, size + size / 4, (byte) u);
        Arrays.fill(out, size + size / 4, out.length, (byte) v);
        return out;
    }

    /** The RGB colour of the first pixel of a YUV420 frame. */
    public static int rgbOfYuv420(byte[] yuv, int width, int height) {
        int size = width * height;
        if (size <= 0 || yuv.length < size * 3 / 2) {
            return 0;
        }
        int c = (yuv[0] & 0xff) - 16, d = (yuv[size] & 0xff) - 128, e = (yuv[size + size / 4] & 0xff) - 128;
        int r = clamp((298 * c + 409 * e + 128) >> 8);
        int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
        int b = clamp((298 * c + 516 * d + 128) >> 8);
        return r << 16 | g << 8 | b;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }
}
