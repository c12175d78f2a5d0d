// Stand-in for the camera library's sound-wave sender: plays a text as tones (each half byte a
// 50 ms tone, baseHz + 100 Hz per step of its value) and, once played to the end, the stand-in
// camera within hearing (the `listener` it sets) hears the text.
package android.goscam.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.charset.StandardCharsets;

public class VoiceSender {
    private static final int RATE = 44100;
    private static final int TONE_SAMPLES = RATE / 20;

    public interface Listener {
        void onVoiceHeard(String text);
    }

    public static volatile Listener listener;
    private static Thread player;

    public static synchronized void send(final String text, final int baseHz) {
        stop();
        player = new Thread("voice-sender") {
            @Override
            public void run() {
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                short[] pcm = new short[bytes.length * 2 * TONE_SAMPLES];
                for (int i = 0; i < bytes.length * 2; i++) {
                    int nibble = i % 2 == 0 ? (bytes[i / 2] >> 4) & 0xf : bytes[i / 2] & 0xf;
                    double hz = baseHz + 100 * nibble;
                    for (int s = 0; s < TONE_SAMPLES; s++) {
                        pcm[i * TONE_SAMPLES + s] = (short) (8000 * Math.sin(2 * Math.PI * hz * s / RATE));
                    }
                }
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length * 2, 2), AudioTrack.MODE_STREAM);
                try {
                    track.play();
                    for (int off = 0; off < pcm.length && !isInterrupted(); off += TONE_SAMPLES) {
                        track.write(pcm, off, Math.min(TONE_SAMPLES, pcm.length - off));
                    }
                    track.stop();
                } finally {
                    track.release();
                }
                Listener l = listener;
                if (!isInterrupted() && l != null) {
                    l.onVoiceHeard(text);
                }
            }
        };
        player.start();
    }

    public static synchronized void stop() {
        if (player != null) {
            player.interrupt();
            player = null;
        }
    }
}
