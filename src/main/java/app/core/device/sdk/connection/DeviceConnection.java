package app.core.device.sdk.connection;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.device.connection.result.ResultFactory;
import app.device.connection.type.ConnType;

import com.obravia.platform.device.result.DevResult.DevCmd;

/**
 * The connection the app makes for each device (Device.getConnection()): TUTK transport over the
 * device's DevSession.
 */
public class DeviceConnection extends app.device.connection.DeviceConnection {

    public DeviceConnection(String devId, String username, String password) {
        super(devId, username, password, ConnType.TYPE_TUTK, true);
    }

    /** The stream password that the next connect gives. */
    public void setPassword(String password) {
        this.password = password;
    }

    /** Who talks through the phone's microphone: whether talk is still open, and each frame sent. */
    public interface Talker {
        boolean isTalking();

        void onPcmData(byte[] pcm);
    }

    /** Sends 8 kHz 16-bit microphone audio to the device, on its own thread, while talk stays open. */
    public void sendMicrophone(final Talker talker) {
        new Thread("talk-" + devId) {
            @Override
            public void run() {
                AudioRecord rec;
                try {
                    int size = Math.max(AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 640);
                    rec = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                    if (rec.getState() != AudioRecord.STATE_INITIALIZED) {
                        rec.release();
                        return;
                    }
                    rec.startRecording();
                } catch (RuntimeException e) {
                    return;
                }
                int index = 0;
                long start = System.currentTimeMillis();
                try {
                    while (talker.isTalking()) {
                        byte[] pcm = new byte[320];
                        int n = rec.read(pcm, 0, pcm.length);
                        // 320 bytes are 20 ms of speech: never sent faster than spoken
                        long ahead = start + index * 20L - System.currentTimeMillis();
                        if (n <= 0 || ahead > 0) {
                            Thread.sleep(n <= 0 ? 20 : ahead);
                        }
                        if (n <= 0) {
                            continue;
                        }
                        sendTalkData(1, index++, 0, 8000, pcm, n);
                        talker.onPcmData(pcm);
                    }
                } catch (InterruptedException ignored) {
                } finally {
                    rec.stop();
                    rec.release();
                }
            }
        }.start();
    }

    @Override
    protected void sendCommand(DevCmd cmd, int channel, String json) {
        int eventType = ResultFactory.eventType(cmd);
        if (!isConnected() || session.NativeSendCommand(channel, eventType, json) < 0) {
            onEventCallback(0, eventType, -1, connType.getValue(), null);
        }
    }
}
