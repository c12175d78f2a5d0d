// Stand-in for the camera maker's native device session: a camera kept in memory (see the class comment).
package com.obravia.platform.device.jni;

import app.device.connection.result.ResultFactory;
import app.device.connection.stream.StreamFrame;

import com.google.gson.JsonArray;
import com.obravia.platform.api.PlatApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.zaldefen.lan.LanConnection;
import com.zaldefen.lan.LanDevice;

import android.goscam.qrcode.QRCodec;
import android.goscam.voice.VoiceSender;
import android.graphics.Bitmap;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the camera maker's native device session (a JNI library, not available here).
 * It is a pure-Java camera kept in memory per device id ({@link #camera(String)}): it connects when
 * its id, reachability and stream password allow, answers each command through
 * {@link OnEventCallback} with the {"Body":{"DeviceParam":{...}}} JSON the result parsers read
 * (event types as in ResultFactory), keeps every setting it is sent so that a later get returns it,
 * sends generated frames through {@link OnStreamCallback} while a stream is open, keeps the
 * recordings and pictures it makes on its SD card, raises alarms, and writes the files it is asked
 * to download.
 * Frames: stream type 0 is video, 16 bytes big-endian (width, height, sequence number, RGB colour
 * of the picture); stream type 1 is audio, 320 bytes of 16-bit 8 kHz PCM.
 */
public class DevSession {
    public interface OnEventCallback {
        boolean onEventCallback(int deviceType, int eventType, int responseCode, int connType, String json);
    }

    public interface OnStreamCallback {
        void onStreamCallback(int streamType, byte[] data, int length);
    }

    /** One camera of the stand-in world. Its public fields may be changed by tests. */
    public static class Camera {
        public final String devId;
        /** 1 camera, 2 NVR, 3 and 4 VR. */
        public int devType = 1;
        private volatile boolean online = true;
        public boolean sdCard = true;
        /** Sounds from an alarm until a stopDevRing silences it. */
        public volatile boolean ringing;
        /** Size of its SD card in KB, the unit the camera reports sizes in. */
        public long sdCardKb = 32L * 1024 * 1024;
        /** Stream password; empty accepts any. */
        public String password = "";
        /** Capability bits as DevCapabilityParser reads them; -1 gives those of devType. */
        public long capabilities = -1;
        /** 1 when it has a chime station with its own voices, 0 when its ring is a plain on/off. */
        public int stationBells = 1;
        /** Where the lens points, in steps right and up from where it started. */
        public volatile int pan, tilt;
        /** Bytes of speech its speaker has played. */
        public final java.util.concurrent.atomic.AtomicLong talkBytes = new java.util.concurrent.atomic.AtomicLong();
        /** Sessions the camera streams to at once; one more is refused (-1029). */
        public int maxViewers = 4;
        /** Networks the camera sees besides its own. */
        public final List<String> visibleNetworks = new CopyOnWriteArrayList<>();
        /** The name of the hotspot the camera opens while it is reset; null when it has none. */
        public String hotspot;
        /** Reset since it was made: the LAN search says so (bind flag 1), so an app may free it. */
        boolean wasReset;
        /** Reset and not given Wi-Fi since: it looks for a Wi-Fi QR code and listens for tones. */
        volatile boolean waiting;
        /** Setting commands it has taken. */
        public final java.util.concurrent.atomic.AtomicInteger writes = new java.util.concurrent.atomic.AtomicInteger();
        /** The settings it keeps, as last sent. */
        public final JsonObject params = new JsonObject();
        /** {start, end (seconds since the epoch), type}. */
        final List<long[]> recordings = new CopyOnWriteArrayList<>();
        /** The pictures on its SD card: {time (seconds since the epoch), alarm type}. */
        final List<long[]> pictures = new CopyOnWriteArrayList<>();
        final Set<DevSession> sessions = ConcurrentHashMap.newKeySet();
        /** The ids of its paired sensors, in the order it reports them. */
        final List<String> sensors = new CopyOnWriteArrayList<>();
        /** Seconds its clock is ahead of the phone's. */
        public long clockOffset;
        long upgradeStart;
        long recordingSince;

        Camera(String devId) {
            this.devId = devId;
            String[][] defaults = {{"device_switch", "1"}, {"device_mic_switch", "1"}, {"device_led_switch", "1"},
                    {"device_record_switch", "1"}, {"video_mode", "0"}, {"night_auto", "1"}, {"night_switch", "0"},
                    {"motion_enable", "0"}, {"motion_sensitivity", "60"}, {"audio_enable", "0"},
                    {"audio_sensitivity", "2"}, {"record_duration", "30"}, {"gateway_volume", "50"},
                    {"Volume", "50"}, {"a_bells", "1"}, {"a_station_bells", "1"}, {"frequency", "50"},
                    {"time_zone", "0"}, {"a_doorbell_pir", "1"}, {"a_doorbell_pir_sensitivity", "50"},
                    {"a_doorbell_pir_recreduration", "2"}, {"enable", "1"}};
            for (String[] d : defaults) {
                params.addProperty(d[0], Integer.valueOf(d[1]));
            }
            params.addProperty("software_version", "4.2.10.1");
        }

        public boolean isOnline() {
            return online;
        }

        /**
         * Reaches or leaves the network: the platform hears of it, and connected sessions are
         * told their connection is lost.
         */
        public void setOnline(boolean online) {
            this.online = online;
            PlatApi.getInstance().setDeviceOnline(devId, online);
            if (!online) {
                for (DevSession s : sessions) {
                    s.NativeCloseConnect();
                    s.event(DevCmd.connect, -1, null);
                }
            }
        }

        /**
         * Factory reset: it leaves its network and the platform, opens its hotspot (on the LAN of
         * a phone that joins it) and waits to be given Wi-Fi.
         */
        public void reset() {
            params.remove("wifi_ssid");
            password = "";
            setOnline(false);
            wasReset = true;
            waiting = true;
            LanConnection.devices.remove(devId);
            if (hotspot != null) {
                LanConnection.devices.put(devId, new LanDevice(devId, 1));
            }
        }

        /** It sees a QR code, or hears the same text as tones: Wi-Fi for its id joins that network. */
        public void showQr(String text) {
            Map<String, String> qr = QRCodec.parseQRText(text);
            if (waiting && qr != null && "WIFI".equals(qr.get("")) && devId.equals(qr.get("D")) && qr.get("S") != null) {
                joinWifi(qr.get("S"));
            }
        }

        /** Joins the network: on the LAN of the phones there, and online to the platform. */
        public void joinWifi(String ssid) {
            params.addProperty("wifi_ssid", ssid);
            waiting = false;
            LanConnection.devices.put(devId, new LanDevice(devId, wasReset ? 1 : 0));
            setOnline(true);
        }

        /**
         * Raises an alarm: sounds, takes a picture and records a 30 s clip (on the SD card, the clip
         * also uploaded to the cloud),
         * hands the alarm to the platform and tells every connected session. msg is its payload: a
         * snapshot's address, a sensor's type or a reading.
         */
        public void raiseAlarm(int type, String msg) {
            raiseAlarm(0, null, type, msg);
        }

        /**
         * Pairs a sensor, which the camera reports to the platform; the app numbers its sensors'
         * channels in the order of that report.
         */
        public void pairSensor(String subId, String name) {
            PlatApi.getInstance().addSubDevice(devId, subId, name, sensors.size());
            sensors.add(subId);
        }

        /** A paired sensor's alarm, on that sensor's channel; msg is the sensor's type. */
        public void raiseSensorAlarm(String subId, int type, String msg) {
            raiseAlarm(sensors.indexOf(subId), subId, type, msg);
        }

        private void raiseAlarm(int channel, String subId, int type, String msg) {
            long now = now();
            ringing = true;
            if (sdCard) {
                recordings.add(new long[]{now, now + 30, type});
                pictures.add(new long[]{now, type});
            }
            PlatApi.getInstance().storeAlarm(devId, channel, type, (int) now, msg, subId);
            PlatApi.getInstance().storeCloudRecord(devId, 0, (int) now, (int) now + 30, type, clip(now, now + 30));
            JsonObject p = new JsonObject();
            p.addProperty("channel", channel);
            p.addProperty("type", type);
            p.addProperty("msg", msg);
            p.addProperty("time", String.valueOf(now));
            for (DevSession s : sessions) {
                s.event(DevCmd.getAlarm, 0, wrap(p));
            }
        }

        /** What it sends from start to end (seconds): a video frame and an audio frame a second. */
        List<StreamFrame> clip(long start, long end) {
            List<StreamFrame> frames = new ArrayList<>();
            for (int s = 0; s < end - start; s++) {
                frames.add(frame(0, video(1280, s, (int) ((start + s) * 8 % 256) << 16 | 0x8060)));
                frames.add(frame(1, audio(s)));
            }
            return frames;
        }

        /**
         * Bits in DevCapabilityParser's order; an NVR has only sound, switches and SD card, a
         * camera everything but the doorbell's PIR, LED and ring.
         */
        long capabilities() {
            return capabilities >= 0 ? capabilities : devType == 2 ? 0x1C7L : 0x7FFFFFL & ~0x1A000L;
        }

        /** A setting as last sent, or null. */
        public String setting(String key) {
            JsonElement e = params.get(key);
            return e == null ? null : e.getAsString();
        }

        public long now() {
            return System.currentTimeMillis() / 1000 + clockOffset;
        }
    }

    private static final Map<String, Camera> cameras = new ConcurrentHashMap<>();

    static {
        // the cameras' side of the LAN's setDeviceWifi and of the sound sender
        LanConnection.wifiListener = new LanConnection.WifiListener() {
            @Override
            public void onDeviceWifi(LanDevice device, String ssid, String password, int mode) {
                camera(device.szDevID).joinWifi(ssid);
            }
        };
        VoiceSender.listener = new VoiceSender.Listener() {
            @Override
            public void onVoiceHeard(String text) {
                for (Camera c : cameras.values()) {
                    c.showQr(text);
                }
            }
        };
        // the maker's demo devices, which every app may watch: an NVR and two VR cameras
        camera("DEMO_CAMERA_NVR").devType = 2;
        camera("DEMO_CAMERA_VR1").devType = 3;
        camera("DEMO_CAMERA_VR2").devType = 4;
    }
    public static int severConnectStatus = 0;

    /** The camera with this id, made with factory settings on first use. */
    public static Camera camera(String devId) {
        Camera c = cameras.get(devId);
        if (c == null) {
            cameras.putIfAbsent(devId, new Camera(devId));
            c = cameras.get(devId);
        }
        return c;
    }

    public static void NativeInit(int logLevel) {
    }

    public static void NativeSetTransportProType(int type, String addrs) {
    }

    public int connectStatus = -1;
    private final String devId;
    private final OnEventCallback eventCallback;
    private final OnStreamCallback streamCallback;
    private final Map<Integer, Thread> streams = new ConcurrentHashMap<>();
    private int connType;
    private int quality;
    private volatile boolean talking;

    public DevSession(String devId, OnEventCallback eventCallback, OnStreamCallback streamCallback) {
        this.devId = devId;
        this.eventCallback = eventCallback;
        this.streamCallback = streamCallback;
    }

    private Camera cam() {
        return camera(devId);
    }

    private boolean connected() {
        return cam().sessions.contains(this) && cam().online;
    }

    /** uid is the device id, or its tail after the first 8 characters (TUTK). */
    public int NativeConnect(String uid, String user, String password, int timeout, int flags, int connType) {
        this.connType = connType;
        Camera c = cam();
        int code;
        if (uid == null || uid.isEmpty() || !devId.endsWith(uid) || !c.online) {
            code = -1;
        } else if (!c.password.isEmpty() && !c.password.equals(password)) {
            code = -2;
        } else {
            code = 0;
            c.sessions.add(this);
        }
        // the session knows its state at once; the connection hears of it through the event
        connectStatus = code == 0 ? 0 : 1;
        event(DevCmd.connect, code, null);
        return 0;
    }

    public int NativeCloseConnect() {
        cam().sessions.remove(this);
        connectStatus = 1;
        for (Integer ch : streams.keySet()) {
            NativeCloseStream(0, "", ch);
        }
        return 0;
    }

    public void ReleaseSession() {
        NativeCloseConnect();
    }

    public void NativeSetClientType(int clientType, int check) {
    }

    /** Runs one parameter command, {"MessageType":cmd,"Body":{"DeviceParam":{...}}}; -1 when not connected. */
    public int NativeSendCommand(int channel, int eventType, String json) {
        if (!connected()) {
            return -1;
        }
        JsonObject request = new JsonParser().parse(json).getAsJsonObject();
        DevCmd cmd = DevCmd.valueOf(request.get("MessageType").getAsString());
        JsonObject in = request.getAsJsonObject("Body").getAsJsonObject("DeviceParam");
        answer(cmd, channel, in);
        return 0;
    }

    private void answer(DevCmd cmd, int channel, JsonObject in) {
        Camera c = cam();
        JsonObject out = new JsonObject();
        int code = 0;
        switch (cmd) {
            case getDevCapability:
                out.addProperty("device_cap", c.capabilities());
                out.addProperty("talk_type", c.devType == 2 ? 1 : 2);
                out.addProperty("https_support", 1);
                out.addProperty("station_bells", c.stationBells);
                break;
            case getDevInfo:
                copy(c.params, out);
                out.addProperty("device_name", c.devId);
                out.addProperty("device_type", (c.devType == 2 ? "NVR-" : c.devType >= 3 ? "VR-" : "CAM-") + c.devType);
                out.addProperty("dev_type", "T" + c.devType);
                out.addProperty("legacy_version", c.params.get("software_version").getAsString());
                out.addProperty("hardware_version", "H1.0");
                sd(c, out);
                break;
            case getDevSdInfo:
            case formatDevSdCard:
                if (!c.sdCard) {
                    code = 3;
                } else if (cmd == DevCmd.formatDevSdCard) {
                    c.recordings.clear();
                }
                sd(c, out);
                break;
            case getTimeInfo:
                out.addProperty("time_zone", c.params.get("time_zone").getAsInt());
                out.addProperty("utc_time", c.now());
                break;
            case resetDevTime:
                c.clockOffset = in.has("utc_time") ? in.get("utc_time").getAsLong() - System.currentTimeMillis() / 1000 : 0;
                copy(in, c.params);
                out.addProperty("result", 0);
                break;
            case getDevWifiList: {
                JsonArray list = new JsonArray();
                List<String> seen = new ArrayList<>(c.visibleNetworks);
                if (c.params.has("wifi_ssid") && !seen.contains(c.params.get("wifi_ssid").getAsString())) {
                    seen.add(0, c.params.get("wifi_ssid").getAsString());
                }
                for (String ssid : seen) {
                    JsonObject w = new JsonObject();
                    w.addProperty("ssid", ssid);
                    w.addProperty("rssi", 40 + Math.abs(ssid.hashCode() % 60));
                    list.add(w);
                }
                out.add("wifi_list", list);
                break;
            }
            case getFileForMonth: {
                if (!c.sdCard) {
                    code = 3;
                    break;
                }
                String month = in.has("month") ? in.get("month").getAsString() : "";
                Map<String, Integer> days = new TreeMap<>();
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
                for (long[] r : c.recordings) {
                    String day = f.format(new Date(r[0] * 1000));
                    if (day.startsWith(month)) {
                        days.put(day, days.containsKey(day) ? days.get(day) + 1 : 1);
                    }
                }
                JsonArray dates = new JsonArray();
                for (Map.Entry<String, Integer> e : days.entrySet()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("date", e.getKey());
                    d.addProperty("count", e.getValue());
                    dates.add(d);
                }
                out.add("file_dates", dates);
                break;
            }
            case getTempHumWbgt:
            case getDevTemperature:
            case getHumidity:
            case getDevWbgt:
                sensors(c, out);
                break;
            case setUpdate:
                c.upgradeStart = System.currentTimeMillis();
                copy(in, c.params);
                out.addProperty("result", 0);
                break;
            case ptz: {
                // bit 3: pan and tilt; 1 up, 2 down, 3 left, 6 right
                int step = in.get("ptz_cmd").getAsInt();
                if ((c.capabilities() >> 3 & 1) == 0) {
                    code = -1;
                } else {
                    c.tilt += step == 1 ? 1 : step == 2 ? -1 : 0;
                    c.pan += step == 6 ? 1 : step == 3 ? -1 : 0;
                }
                out.addProperty("result", code);
                break;
            }
            case setStreamPsw:
            case modifyStreamPsw:
                if (cmd == DevCmd.modifyStreamPsw && !c.password.equals(in.get("old_password").getAsString())) {
                    code = -1;
                } else {
                    c.password = in.get("stream_password").getAsString();
                }
                break;
            case getRecDayEventList: {
                if (!c.sdCard) {
                    code = 3;
                    break;
                }
                String day = in.get("day").getAsString();
                // mode 1 lists the pictures (a moment each), any other the recordings
                boolean pictures = in.get("mode").getAsInt() == 1;
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
                JsonArray list = new JsonArray();
                for (long[] r : pictures ? c.pictures : c.recordings) {
                    if (f.format(new Date(r[0] * 1000)).equals(day)) {
                        JsonObject e = new JsonObject();
                        e.addProperty("start_time", r[0]);
                        e.addProperty("end_time", r[pictures ? 0 : 1]);
                        e.addProperty("type", r[pictures ? 1 : 2]);
                        list.add(e);
                    }
                }
                // this reply has no Body: {"result","total_num","day_event_list"}
                JsonObject reply = new JsonObject();
                reply.addProperty("result", 0);
                reply.addProperty("total_num", list.size());
                reply.add("day_event_list", list);
                event(cmd, code, reply.toString());
                return;
            }
            case getUpgradeStatus: {
                long pct = c.upgradeStart == 0 ? 0 : Math.min(100, (System.currentTimeMillis() - c.upgradeStart) / 100);
                out.addProperty("upgrade_progress", pct);
                out.addProperty("upgrade_status", c.upgradeStart == 0 ? 0 : pct < 100 ? 1 : 2);
                break;
            }
            default:
                if (cmd.name().startsWith("get")) {
                    copy(c.params, out);
                } else {
                    // every other command is a setting: kept, so that a later get returns it
                    c.ringing &= cmd != DevCmd.stopDevRing;
                    c.writes.incrementAndGet();
                    copy(in, c.params);
                    out.addProperty("result", 0);
                }
                break;
        }
        event(cmd, code, wrap(out));
    }

    private static void sd(Camera c, JsonObject out) {
        out.addProperty("sd_status", c.sdCard ? 1 : -1);
        out.addProperty("sd_total_size", c.sdCard ? c.sdCardKb : 0);
        out.addProperty("sd_free_size", c.sdCard ? c.sdCardKb - c.recordings.size() * 8L * 1024 : 0);
    }

    /** Readings follow the time of day; alarm ranges are those last set. */
    private static void sensors(Camera c, JsonObject out) {
        float temp = temperature(c.now());
        float hum = humidity(c.now());
        JsonObject t = obj(c, "temperature_setting", "{\"alarmMode\":0,\"unit\":0,\"maxValue\":50,\"minValue\":-10,"
                + "\"maxCelsius\":50,\"minCelsius\":-10,\"maxFahrenheit\":122,\"minFahrenheit\":14}");
        t.addProperty("temperature", temp);
        t.addProperty("upperLimitC", t.get("maxValue").getAsInt());
        t.addProperty("lowerLimitC", t.get("minValue").getAsInt());
        t.addProperty("upperLimitF", t.get("maxValue").getAsInt() * 9 / 5 + 32);
        t.addProperty("lowerLimitF", t.get("minValue").getAsInt() * 9 / 5 + 32);
        JsonObject h = obj(c, "humidity_setting", "{\"alarmMode\":0,\"maxValue\":80,\"minValue\":20}");
        h.addProperty("humidity", hum);
        JsonObject w = obj(c, "wbgt_setting", "{\"alarmMode\":0,\"maxValue\":31,\"minValue\":0}");
        w.addProperty("wbgt", (float) (0.725 * temp + 0.0368 * hum + 0.00364 * temp * hum - 3.246));
        out.add("temperature_setting", t);
        out.add("humidity_setting", h);
        out.add("wbgt_setting", w);
    }

    private static float temperature(long seconds) {
        return (float) (24 + 4 * Math.sin((seconds % 86400) / 86400.0 * 2 * Math.PI));
    }

    private static float humidity(long seconds) {
        return (float) (55 + 10 * Math.cos((seconds % 86400) / 3600.0 / 24 * 2 * Math.PI));
    }

    private static JsonObject obj(Camera c, String key, String factory) {
        JsonElement e = c.params.get(key);
        return (e != null && e.isJsonObject() ? e : new JsonParser().parse(factory)).getAsJsonObject().deepCopy();
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static String wrap(JsonObject param) {
        JsonObject body = new JsonObject();
        body.add("DeviceParam", param);
        JsonObject root = new JsonObject();
        root.add("Body", body);
        return root.toString();
    }

    private void event(DevCmd cmd, int code, String json) {
        eventCallback.onEventCallback(0, ResultFactory.eventType(cmd), code, connType, json);
    }

    // ---- streams ----

    public int NativeOpenStream(int client, String savePath, String streamKey, int channel, int isPreview, int type) {
        if (!connected()) {
            return -1;
        }
        // a viewer is a session with streams open, on as many channels as it likes
        int viewers = 0;
        for (DevSession s : cam().sessions) {
            viewers += s.streams.isEmpty() ? 0 : 1;
        }
        if (streams.isEmpty() && viewers >= cam().maxViewers) {
            event(DevCmd.startVideo, -1029, null);
            return -1029;
        }
        startFrames(channel, null);
        return 0;
    }

    public void NativeCloseStream(int client, String streamKey, int channel) {
        Thread t = streams.remove(channel);
        if (t != null) {
            t.interrupt();
        }
    }

    /** Plays back, as its frames, the recording that starts at path (seconds since the epoch). */
    public int NativeRecStreamPlay(String path, int length) {
        for (long[] r : cam().recordings) {
            if (connected() && String.valueOf(r[0]).equals(path)) {
                NativeCloseStream(0, "", -1);
                startFrames(-1, cam().clip(r[0], r[1]));
                return 0;
            }
        }
        return -1;
    }

    public void NativeRecStreamCtrl(int cmd, int target, int sessionFd) {
    }

    public void NativePasueRecvStream(int process, int background) {
    }

    public void NativeSetStreamQuailty(int value1, int value2) {
        quality = value1;
        event(DevCmd.setStreamQuality, connected() ? 0 : -1, null);
    }

    /** Sends the clip's frames, or the live picture when clip is null, a frame pair each 100 ms. */
    private void startFrames(final int channel, final List<StreamFrame> clip) {
        if (streams.containsKey(channel)) {
            return;
        }
        Thread t = new Thread("DevSession-" + devId + "-" + channel) {
            @Override
            public void run() {
                int seq = 0;
                while (!isInterrupted() && connected() && (clip == null || seq * 2 < clip.size())) {
                    int width = quality == 0 ? 1280 : 640;
                    byte[] video = clip != null ? clip.get(seq * 2).data : video(width, seq, (seq * 7 % 256) << 16 | 0x8060);
                    streamCallback.onStreamCallback(0, video, video.length);
                    streamCallback.onStreamCallback(1, clip != null ? clip.get(seq * 2 + 1).data : audio(seq), 320);
                    seq++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                streams.remove(channel, this);
            }
        };
        t.setDaemon(true);
        streams.put(channel, t);
        t.start();
    }

    /** A video frame: a plain picture of the colour, width x (width * 9 / 16). */
    static byte[] video(int width, int seq, int rgb) {
        return ByteBuffer.allocate(16).putInt(width).putInt(width * 9 / 16).putInt(seq).putInt(rgb).array();
    }

    /** 20 ms of a 440 Hz tone, the seq-th of the stream. */
    static byte[] audio(int seq) {
        ByteBuffer audio = ByteBuffer.allocate(320).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 160; i++) {
            audio.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * (seq * 160 + i) / 8000)));
        }
        return audio.array();
    }

    static StreamFrame frame(int type, byte[] data) {
        StreamFrame frame = new StreamFrame();
        frame.frameType = type;
        frame.data = data;
        frame.length = data.length;
        return frame;
    }

    // ---- NVR channels ----

    public void NativeGetDevChnNum() {
        JsonObject out = new JsonObject();
        out.addProperty("chn_num", cam().devType == 2 ? 9 : 1);
        event(DevCmd.getDevChnNum, connected() ? 0 : -1, wrap(out));
    }

    /** Creates the NVR's channels; returns how many, or -1. */
    public int NativeCreateDevChn(int port) {
        return connected() && cam().devType == 2 ? port : -1;
    }

    public void NativeGetNvrRecFile(int channel, int recType, int y1, int m1, int d1, int h1, int mi1, int s1,
                                    int y2, int m2, int d2, int h2, int mi2, int s2) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(y1, m1 - 1, d1, h1, mi1, s1);
        long from = cal.getTimeInMillis() / 1000;
        cal.set(y2, m2 - 1, d2, h2, mi2, s2);
        long to = cal.getTimeInMillis() / 1000;
        JsonArray files = new JsonArray();
        for (long[] r : cam().recordings) {
            if (r[0] >= from && r[0] <= to && (recType == 255 || r[2] == recType)) {
                JsonObject f = new JsonObject();
                f.addProperty("start_time", r[0]);
                f.addProperty("end_time", r[1]);
                f.addProperty("type", r[2]);
                files.add(f);
            }
        }
        JsonObject out = new JsonObject();
        out.add("rec_files", files);
        event(DevCmd.getNvrRecFile, connected() ? 0 : -1, wrap(out));
    }

    // ---- talk ----

    /** Opens the camera's speaker; the success comes as a startTalk event, a failure as the return. */
    public long NativeStartTalk(int micMutex) {
        if (!connected()) {
            return -1;
        }
        talking = true;
        event(DevCmd.startTalk, 0, null);
        return 0;
    }

    public void NativeStopTalk(int process) {
        talking = false;
    }

    public long NativeSendTalkFile(int channel, String filePath, int flags) {
        return connected() && new java.io.File(filePath).isFile() ? 0 : -1;
    }

    /** Speech for the camera's speaker, counted in talkBytes while talk is open. */
    public void NativeSendTalkData(int streamType, int frameIndex, int micType, int sampleRate, byte[] data, int length) {
        if (talking && connected()) {
            cam().talkBytes.addAndGet(length);
        }
    }

    // ---- SD recording ----

    /** recFlag 1 starts recording to the SD card, 0 stops it; the reply carries both. */
    public int NativeSetLocalStoreCfg(int chnNum, int streamType, int recFlag, int sdGroup, String recordKey) {
        Camera c = cam();
        if (!connected()) {
            return -1;
        }
        long now = c.now();
        if (recFlag == 1) {
            c.recordingSince = now;
        } else if (c.recordingSince > 0) {
            c.recordings.add(new long[]{c.recordingSince, now, 0});
            c.recordingSince = 0;
        }
        event(DevCmd.setLocalStoreCfg, c.sdCard ? 0 : 3, "{\"c_type\":" + recFlag + ",\"utctime\":" + now + "}");
        return 0;
    }

    public void NativeSetLocalStoreStop(int chnNum) {
        NativeSetLocalStoreCfg(chnNum, 0, 0, 0, "");
    }

    // ---- files ----

    /**
     * Writes remoteFileName to savePath: "recordTaRH.dat" is the last 24 hours of temperature and
     * humidity, 5 minutes apart (8-byte header with the entry count at bytes 4..7, then 300-byte
     * entries: time, temperature, humidity, little-endian); "<time>.jpg" is the picture taken then
     * on its SD card, a JPEG of the colour its clip starts with.
     */
    public void NativeDownloadFile(int fileId, String remoteFileName, String savePath) {
        JsonObject out = new JsonObject();
        out.addProperty("file_id", fileId);
        int code = 0;
        try (DataOutputStream os = new DataOutputStream(new FileOutputStream(savePath))) {
            if (!connected()) {
                throw new IOException("not connected");
            }
            if ("recordTaRH.dat".equals(remoteFileName)) {
                int n = 288;
                ByteBuffer b = ByteBuffer.allocate(8 + n * 300).order(ByteOrder.LITTLE_ENDIAN);
                b.putInt(1).putInt(n);
                long now = cam().now();
                for (int i = n - 1; i >= 0; i--) {
                    long t = now - i * 300L;
                    b.putInt((int) t).putFloat(temperature(t)).putFloat(humidity(t));
                    b.position(b.position() + 288);
                }
                os.write(b.array());
            } else if (remoteFileName.endsWith(".jpg")) {
                long time = Long.parseLong(remoteFileName.substring(0, remoteFileName.length() - 4));
                boolean taken = false;
                for (long[] p : cam().pictures) {
                    taken |= p[0] == time;
                }
                if (!taken) {
                    throw new IOException("no such picture");
                }
                Bitmap picture = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                picture.eraseColor(0xff000000 | (int) (time * 8 % 256) << 16 | 0x8060);
                picture.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            out.addProperty("download_status", 6);
            out.addProperty("progress", 100);
        } catch (IOException e) {
            code = -1;
            out.addProperty("download_status", 5);
        }
        event(DevCmd.download, code, wrap(out));
    }

    public void NativeCancelDownloadFile(int fileId) {
    }
}
