// Stand-in for the media player library's decoder. It takes the stand-in camera's frames (type 0
// video: 16 bytes big-endian width, height, sequence number, RGB colour of a plain picture; type 1
// audio: 16-bit 8 kHz PCM), hands decoded YUV420 pictures and audio to its decode callback,
// captures the last picture as a JPEG file and records the video frames received, as they came,
// into a file (the camera's own recording format), reporting to its record callback. Once
// stopDecode() or release() returns, none of its callbacks runs or will come.
package lib.media.player;

import android.graphics.Bitmap;

import com.obravia.avplayer.jni.AvPlayerCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import lib.media.player.data.FrameInfo;
import lib.media.player.data.StatsInfo;
import lib.media.player.data.StreamType;

public class FrameDecoder {
    private FrameInfo decodeType = FrameInfo.YUV420;
    private StreamType streamType;
    private int cacheFrames;
    private int cacheBytes;
    private AvPlayerCodec.OnDecCallBack decCallBack;
    private AvPlayerCodec.OnRecCallBack recCallBack;
    private boolean ready;
    private volatile boolean decoding;
    private int width;
    private int height;
    private int rgb;
    private OutputStream record;
    private long recordStart;
    private final StatsInfo recordStats = new StatsInfo();

    public void init() {
        ready = true;
    }

    public void setDecodeType(FrameInfo type) {
        decodeType = type;
    }

    public void setCacheMode(StreamType type, int frames, int bytes) {
        streamType = type;
        cacheFrames = frames;
        cacheBytes = bytes;
    }

    public void setOnDecCallBack(AvPlayerCodec.OnDecCallBack callBack) {
        decCallBack = callBack;
    }

    public void setOnRecCallBack(AvPlayerCodec.OnRecCallBack callBack) {
        recCallBack = callBack;
    }

    public void startDecode(int intervalMs) {
        decoding = ready;
    }

    public synchronized void stopDecode() {
        decoding = false;
    }

    public synchronized void putFrame(byte[] data, int length, int frameType) {
        if (!decoding) {
            return;
        }
        AvPlayerCodec.OnDecCallBack callBack = decCallBack;
        if (frameType == 0 && length >= 16) {
            ByteBuffer b = ByteBuffer.wrap(data, 0, 16);
            int w = b.getInt(), h = b.getInt(), seq = b.getInt(), color = b.getInt() & 0xffffff;
            long frames;
            long since;
            synchronized (this) {
                width = w;
                height = h;
                rgb = color;
                frames = -1;
                since = recordStart;
                if (record != null) {
                    try {
                        record.write(data, 0, 16);
                        recordStats.width = w;
                        recordStats.height = h;
                        recordStats.byteCount += 16;
                        frames = ++recordStats.frameCount;
                    } catch (IOException e) {
                        stopRecord();
                    }
                }
            }
            if (callBack != null && decodeType == FrameInfo.YUV420 && w > 0 && h > 0) {
                byte[] yuv = AvPlayerCodec.toYuv420(w, h, color);
                callBack.decCallBack(FrameInfo.YUV420, yuv, 0, w, h, seq, 0, (int) (System.currentTimeMillis() / 1000), 10, null);
            }
            if (frames > 0 && recCallBack != null) {
                recCallBack.recCallBack(recordStats, frames, System.currentTimeMillis() - since);
            }
        } else if (frameType == 1 && callBack != null) {
            byte[] pcm = new byte[length];
            System.arraycopy(data, 0, pcm, 0, length);
            callBack.decCallBack(FrameInfo.AUDIO, pcm, 0, 0, 0, 0, 0, (int) (System.currentTimeMillis() / 1000), 0, null);
        }
    }

    /** Speech from the phone's microphone, sent alongside the stream: counted in the record stats. */
    public synchronized void putPcmData(byte[] pcm, int length, int channels) {
        if (record != null) {
            recordStats.byteCount += length;
        }
    }

    /** Writes the last picture to path as a JPEG; false before any picture came. */
    public boolean capture(String path) {
        int w, h, color;
        synchronized (this) {
            w = width;
            h = height;
            color = rgb;
        }
        if (w <= 0 || h <= 0 || path == null) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000 | color);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    /** Starts writing the received video frames to path; false if the file can't be made. */
    public synchronized boolean startRecord(String path, int type) {
        stopRecord();
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            record = new FileOutputStream(file);
        } catch (IOException e) {
            return false;
        }
        recordStart = System.currentTimeMillis();
        recordStats.frameCount = 0;
        recordStats.byteCount = 0;
        return true;
    }

    public synchronized void stopRecord() {
        if (record != null) {
            try {
                record.close();
            } catch (IOException ignored) {
            }
            record = null;
        }
    }

    /** The frames written by the running recording, 0 when none runs. */
    public synchronized long getRecordFrames() {
        return record == null ? 0 : recordStats.frameCount;
    }

    public synchronized void release() {
        decoding = false;
        ready = false;
        stopRecord();
        decCallBack = null;
        recCallBack = null;
    }
}
