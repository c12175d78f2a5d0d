package app.device.connection.base;

import android.os.Handler;
import android.os.Looper;

import app.core.device.sdk.listener.ConnectListener;
import app.device.connection.common.log.DevLog;
import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;
import app.device.connection.listener.StreamListener;
import app.device.connection.task.DevTask;
import app.device.connection.type.ConnType;
import app.device.connection.util.LogWriter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DevResult.DevCmd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

/**
 * Base of a device connection: its state, the serial runner that executes one command at a time
 * off the main thread, and the parameter commands, each sent as
 * {"MessageType":cmd,"Body":{"DeviceParam":{...}}} through {@link #sendCommand}. The reply of every
 * command reaches the connect listeners as a DevResult.
 */
public abstract class DeviceConnection {
    protected static LogWriter logWriter;

    protected String devId;
    protected ConnType connType;
    /** False once the device is known to be unusable; connect then does nothing. */
    protected boolean isAvailable = true;
    /** The platform's view of the device; connect only starts while it is true. */
    protected boolean isPlatDevOnline;
    /** Pause before a retried connect, in ms. */
    protected int connectDelay = 3000;
    protected volatile boolean isStartVideo;
    protected String streamKey = "";
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final Gson gson = new Gson();
    private final ExecutorService runner = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "DevTask");
            t.setDaemon(true);
            return t;
        }
    });

    /** Runs the task after every task queued before it, on this connection's thread. */
    protected void runTask(DevTask task) {
        try {
            runner.execute(task);
        } catch (RejectedExecutionException e) {
            DevLog.error("DevConn", devId + "::" + task.getDevCmd() + " after release");
        }
    }

    /** Called at the end of release(): the runner finishes the queued tasks, then stops. */
    protected void onRelease() {
        runner.shutdown();
    }

    protected static void log(String tag, String msg) {
        if (logWriter != null) {
            logWriter.write(android.util.Log.INFO, "DEV_CONN" + tag, msg);
        }
    }

    /** Hands one command to the device; its reply comes back as an event. */
    protected abstract void sendCommand(DevCmd cmd, int channel, String json);

    /** Queues cmd with DeviceParam built from key/value pairs. */
    public boolean send(final DevCmd cmd, final int channel, Object... keyValues) {
        JsonObject param = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            param.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        JsonObject body = new JsonObject();
        body.add("DeviceParam", param);
        JsonObject request = new JsonObject();
        request.addProperty("MessageType", cmd.name());
        request.addProperty("Channel", channel);
        request.add("Body", body);
        final String json = request.toString();
        runTask(new DevTask(cmd) {
            @Override
            public void execute() {
                sendCommand(cmd, channel, json);
            }
        });
        return true;
    }

    public void setPlatDevOnline(boolean online) {
        isPlatDevOnline = online;
    }

    public void setConnType(ConnType type) {
        DevLog.info("DevConn", devId + "::setConnType " + type);
    }

    public void onConnect() {
    }

    public boolean connect() {
        return connect(0);
    }

    public void addListener(ConnectListener listener) {
        addConnectListener(listener);
    }

    /** Closes the channel's stream once nobody watches it. */
    public boolean stop(int channel) {
        return stopVideo(0, channel, null);
    }

    public boolean releaseChannels(int port) {
        return send(DevCmd.closeRecPlayChn, port);
    }

    // ---- commands the screens send on the connection ----

    public boolean requestDevCap(int channel) {
        return send(DevCmd.getDevCapability, channel);
    }

    public boolean requestDevInfo(int channel) {
        return send(DevCmd.getDevInfo, channel);
    }

    public boolean getDevParamInfo(int channel) {
        return send(DevCmd.getDevParamInfo, channel);
    }

    public boolean requestTempHumWbgt(int channel) {
        return send(DevCmd.getTempHumWbgt, channel);
    }

    public boolean setTempHumWbgt(int channel, TempSetting temp, HumiditySetting humidity, WbgtSetting wbgt) {
        return send(DevCmd.setTempHumWbgt, channel, "temperature_setting", temp, "humidity_setting", humidity,
                "wbgt_setting", wbgt);
    }

    public boolean getDevTemperature(int channel) {
        return send(DevCmd.getDevTemperature, channel);
    }

    public boolean setDevTemperature(int channel, TempSetting temp) {
        return send(DevCmd.setDevTemperature, channel, "temperature_setting", temp);
    }

    /** Moves the camera one step: 1 up, 2 down, 3 left, 6 right. */
    public boolean ptzControl(int channel, int direction) {
        return send(DevCmd.ptz, channel, "ptz_cmd", direction);
    }

    public boolean playLullaby(int channel, int index) {
        return send(DevCmd.startDevRing, channel, "lullaby", 1, "lullaby_index", index);
    }

    public boolean stopLullaby(int channel) {
        return send(DevCmd.stopDevRing, channel, "lullaby", 0);
    }

    /** Tells the camera whether the app records its stream (1) or not (0). */
    public boolean setRecordState(int channel, int state) {
        return send(DevCmd.localStorageLeave, channel, "record_state", state);
    }

    public boolean setLedSwitch(int channel, int on) {
        return send(DevCmd.setDevLedSwitch, channel, "device_led_switch", on);
    }

    public boolean getGatewayVolume(int channel) {
        return send(DevCmd.getGatewayVolume, channel);
    }

    public boolean setGatewayVolume(int channel, int volume) {
        return send(DevCmd.setGatewayVolume, channel, "gateway_volume", volume);
    }

    public boolean setDoorbellRingRemind(int channel, int on) {
        return send(DevCmd.setDoorbellRingRemind, channel, "doorbell_ring_remind", on);
    }

    public boolean getAudioDetect(int channel) {
        return send(DevCmd.getAudioDetect, channel);
    }

    public boolean setAudioDetect(int channel, int enable, int level) {
        return send(DevCmd.setAudioDetect, channel, "audio_enable", enable, "audio_sensitivity", level);
    }

    /** Sets the stream password of a device that has none. */
    public boolean setStreamPsw(int channel, String password) {
        return send(DevCmd.setStreamPsw, channel, "stream_password", password);
    }

    /** Changes the stream password; the device answers -1 when oldPassword is wrong. */
    public boolean modifyStreamPsw(int channel, String oldPassword, String newPassword) {
        return send(DevCmd.modifyStreamPsw, channel, "old_password", oldPassword, "stream_password", newPassword);
    }

    /** Days (yyyyMM prefix, empty for all) that hold recordings. */
    public boolean getFileForMonth(int channel, String month) {
        return send(DevCmd.getFileForMonth, channel, "month", month);
    }

    /** The recordings of day (yyyyMMdd) with mode 0, its pictures with mode 1. */
    public boolean getRecDayEventList(int channel, String day, int mode) {
        return send(DevCmd.getRecDayEventList, channel, "day", day, "mode", mode);
    }

    public abstract boolean connect(int timeout);

    public abstract void release();

    public abstract boolean isConnected();

    public abstract void setConnectStatus(int connectStatus);

    public abstract void setPushEnabled(boolean isPush);

    public abstract void addConnectListener(ConnectListener listener);

    public abstract void removeConnectListener(ConnectListener listener);

    public abstract void removeStreamListener(StreamListener listener);

    public abstract boolean startVideoStream(int channel, String savePath, int isPreview, int type, StreamListener listener);

    public abstract boolean startVideo(int client, int channel, String savePath, int isPreview, int type, StreamListener listener);

    public abstract boolean stopVideo(int client, int channel, StreamListener listener);

    public abstract boolean stopVideoTcp(int client, StreamListener listener);

    public abstract boolean openStream(int client, int type, int streamType, StreamListener listener);

    public abstract boolean stopNvrVideo(int client, StreamListener listener);

    public abstract boolean setStreamQuality(int value1, int value2);

    public abstract boolean getChannelCount();

    public abstract int createDevChn(int port);

    public abstract boolean getNvrRecFile(int channel, int recType, String begin, String end);

    public abstract boolean sendSpeakFile(int port, String filePath);

    public abstract boolean setLocalStoreCfg(int chnNum, int streamType, int recFlag, int sdGroup, String recordKey);

    public abstract boolean setLocalStoreStop(int chnNum);

    public abstract boolean sendTalkData(int streamType, int frameIndex, int micType, int sampleRate, byte[] data, int length);

    public abstract boolean acceptRecordCmd(int stream);

    public abstract boolean acceptStreamCmd(int deviceType);

    public abstract boolean startRecPlay(String path, StreamListener listener);

    public abstract boolean downloadFile(int fileId, String remoteFileName, String savePath);

    public abstract boolean cancelDownload(int fileId);

    public abstract boolean stopTalk(int process);

    public abstract boolean startTalk(int micMutex);

    public abstract boolean recStreamCtrl(int cmd, int target, int sessionFd);

    public abstract boolean pauseRecvStream(int process, boolean background);

    /** A result built by the connection, run on the main thread. */
    protected abstract static class ResultTask implements Runnable {
        protected final DevResult result;

        protected ResultTask(DevResult result) {
            this.result = result;
        }
    }
}
