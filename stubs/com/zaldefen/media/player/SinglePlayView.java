// Stand-in for the media player library's per-slot player: it connects its device, opens the
// device's video stream and asks its capabilities, shows each frame of the stand-in camera as a
// plain picture of its colour, plays the stream's audio, sends the phone's microphone while talk
// is open, records and captures through a FrameDecoder, and reports device results and its state
// to the view that holds it.
// States: video 20 idle, 21 opening, 22 playing, 23 failed; audio 30 on, 31 off, 32 paused;
// record 40 recording, 41 not; talk 50 closed, 53 open.
package com.zaldefen.media.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.DevCapabilityParser;

import java.nio.ByteBuffer;

import app.core.device.sdk.listener.ConnectListener;
import app.core.device.sdk.connection.DeviceConnection;
import app.device.connection.listener.StreamListener;
import app.device.connection.stream.StreamFrame;
import lib.media.player.FrameDecoder;
import lib.media.player.audio.AudioPlayer;
import lib.media.player.data.StatsInfo;

public class SinglePlayView extends View implements StreamListener, ConnectListener {

    /** What a slot tells the view that holds it, on the main thread. */
    public interface Host {
        void onSlotTapped(SinglePlayView slot);

        void onSlotResult(SinglePlayView slot, DevResult result);

        void onSlotVideoStatus(SinglePlayView slot, int status);

        void onSlotStats(SinglePlayView slot, StatsInfo stats);

        void onSlotTalkFrame(SinglePlayView slot, byte[] pcm);
    }

    public DevCap devCap;
    private Host host;
    private Device device;
    private int channel;
    private int viewType;
    private int quality;
    private volatile int videoStatus = 20;
    private volatile int audioStatus = 31;
    private volatile int recordStatus = 41;
    private volatile int talkStatus = 50;
    private volatile boolean paused;
    private volatile boolean streaming;
    private boolean waitingConnect;
    private volatile int frameColor = -1;
    private long recordStart;
    private final FrameDecoder decoder = new FrameDecoder();
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private final StatsInfo stats = new StatsInfo();
    private long statsSince;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SinglePlayView(Context context) {
        super(context);
        decoder.init();
        decoder.startDecode(0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.onSlotTapped(SinglePlayView.this);
                }
            }
        });
    }

    public void setHost(Host host) {
        this.host = host;
    }

    private DeviceConnection connection() {
        return device == null ? null : device.getConnection();
    }

    public void bindDevice(Device device, int channel) {
        if (this.device != device || this.channel != channel) {
            stopStream();
            if (this.device != device && connection() != null) {
                connection().removeConnectListener(this);
            }
        }
        this.device = device;
        this.channel = channel;
        devCap = device == null ? null : device.getDevCap();
        resetView();
    }

    public Device getDevice() {
        return device;
    }

    public int getChannel() {
        return channel;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void resetView() {
        frameColor = -1;
        if (!streaming) {
            setVideoStatus(20);
        }
        invalidate();
    }

    /** Connects the device when needed and opens its stream. */
    public void connect() {
        DeviceConnection c = connection();
        if (c == null) {
            return;
        }
        c.addConnectListener(this);
        paused = false;
        if (c.isConnected()) {
            startStream();
        } else {
            waitingConnect = true;
            setVideoStatus(21);
            c.connect(0);
        }
    }

    private void startStream() {
        waitingConnect = false;
        if (!streaming) {
            streaming = true;
            setVideoStatus(21);
            connection().startVideo(0, channel, "", 1, 0, this);
            connection().requestDevCap(channel);
        }
    }

    public void stopStream() {
        waitingConnect = false;
        if (streaming && connection() != null) {
            connection().stopVideo(0, channel, this);
        }
        streaming = false;
        setVideoStatus(20);
    }

    public void pausePlay() {
        paused = true;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public int getTalkStatus() {
        return talkStatus;
    }

    public boolean isTalkOpened() {
        return talkStatus == 53;
    }

    /** Width of the pictures the stream sends, 0 before the first. */
    public int getVideoWidth() {
        synchronized (stats) {
            return stats.width;
        }
    }

    public int getStreamQuality() {
        return quality;
    }

    public void setStreamQuality(int quality) {
        this.quality = quality;
        if (connection() != null) {
            connection().setStreamQuality(quality, channel);
        }
    }

    public void startAudio() {
        audioStatus = 30;
        audioPlayer.start();
    }

    public void stopAudio() {
        audioStatus = 31;
        audioPlayer.pause();
    }

    public void pauseAudio() {
        if (audioStatus == 30) {
            audioStatus = 32;
            audioPlayer.pause();
        }
    }

    public void resumeAudio() {
        if (audioStatus == 32) {
            startAudio();
        }
    }

    public void stopTalk() {
        talkStatus = 50;
        if (connection() != null) {
            connection().stopTalk(0);
        }
    }

    /** Records the video frames received into path; false unless video is playing. */
    public boolean startRecord(String path) {
        if (videoStatus != 22 || !decoder.startRecord(path, 0)) {
            return false;
        }
        recordStart = System.currentTimeMillis();
        recordStatus = 40;
        return true;
    }

    /** Milliseconds recorded so far, 0 until a frame is written. */
    public long getRecordTime() {
        return recordStatus == 40 && decoder.getRecordFrames() > 0 ? Math.max(1, System.currentTimeMillis() - recordStart) : 0;
    }

    public void stopRecord() {
        decoder.stopRecord();
        recordStatus = 41;
    }

    /** Saves the shown picture to path as a JPEG. */
    public boolean showCapture(String path) {
        return decoder.capture(path);
    }

    public boolean takeSnapshot(String path) {
        return showCapture(path);
    }

    public void release() {
        if (talkStatus == 53) {
            stopTalk();
        }
        if (recordStatus == 40) {
            stopRecord();
        }
        stopStream();
        if (connection() != null) {
            connection().removeConnectListener(this);
        }
        audioStatus = 31;
        audioPlayer.release();
    }

    private void setVideoStatus(final int status) {
        if (videoStatus == status) {
            return;
        }
        videoStatus = status;
        if (host != null) {
            host.onSlotVideoStatus(this, status);
        }
    }

    /** On the stream's thread. */
    @Override
    public void onStreamFrame(String devId, StreamFrame frame) {
        if (paused || !streaming) {
            return;
        }
        decoder.putFrame(frame.data, frame.length, frame.frameType);
        if (frame.frameType == 0 && frame.length >= 16) {
            ByteBuffer b = ByteBuffer.wrap(frame.data, 0, 16);
            final int w = b.getInt(), h = b.getInt();
            b.getInt();
            frameColor = b.getInt() & 0xffffff;
            postInvalidate();
            long now = System.currentTimeMillis();
            synchronized (stats) {
                stats.width = w;
                stats.height = h;
                stats.frameCount++;
                stats.byteCount += frame.length;
            }
            final boolean report = now - statsSince >= 1000;
            if (report) {
                statsSince = now;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (streaming) {
                        setVideoStatus(22);
                    }
                    if (report && host != null) {
                        host.onSlotStats(SinglePlayView.this, stats);
                    }
                }
            });
        } else if (frame.frameType == 1 && audioStatus == 30) {
            audioPlayer.write(frame.data, frame.length);
        }
    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        if (result instanceof GetDevCapabilityResult && result.getResponseCode() == 0) {
            devCap = DevCapabilityParser.parse(devId, (GetDevCapabilityResult) result);
        }
        if (host != null) {
            host.onSlotResult(this, result);
        }
        int code = result.getResponseCode();
        switch (result.getDevCmd()) {
            case connect:
                if (waitingConnect) {
                    if (result instanceof ConnectResult && ((ConnectResult) result).getConnectStatus() == 0) {
                        startStream();
                    } else if (code != 0) {
                        waitingConnect = false;
                        setVideoStatus(23);
                    }
                }
                break;
            case startVideo:
                if (code != 0) {
                    streaming = false;
                    setVideoStatus(23);
                }
                break;
            case startTalk:
                // Set after the holder saw the result, which it reads against the state before.
                if (code == 0) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            talkStatus = 53;
                            sendMicrophone();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /** Sends the phone's microphone to the device while talk stays open; the holder hears each frame. */
    private void sendMicrophone() {
        if (connection() == null) {
            return;
        }
        connection().sendMicrophone(new DeviceConnection.Talker() {
            @Override
            public boolean isTalking() {
                return talkStatus == 53;
            }

            @Override
            public void onPcmData(final byte[] pcm) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (host != null) {
                            host.onSlotTalkFrame(SinglePlayView.this, pcm);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(frameColor < 0 ? Color.BLACK : 0xff000000 | frameColor);
    }
}
