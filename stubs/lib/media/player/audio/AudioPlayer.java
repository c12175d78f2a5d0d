// Stand-in for the media player library's audio output: 8 kHz mono 16-bit PCM to an AudioTrack.
package lib.media.player.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {
    private static final int RATE = 8000;
    private AudioTrack track;
    private volatile boolean playing;

    public synchronized void start() {
        if (track == null) {
            int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        }
        track.play();
        playing = true;
    }

    public synchronized void pause() {
        playing = false;
        if (track != null) {
            track.pause();
            track.flush();
        }
    }

    public synchronized void write(byte[] data, int length) {
        if (playing && track != null) {
            track.write(data, 0, length);
        }
    }

    public synchronized void stop() {
        playing = false;
        if (track != null) {
            track.stop();
        }
    }

    public synchronized void release() {
        playing = false;
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
