/*
 * Stand-in for the maker's platform API client (the platform's server cannot be had). It answers
 * from one in-process store: accounts, devices bound to accounts, alarm messages, IoT scenes,
 * app and firmware releases, cloud plans and orders. Every call returns at once (true = sent) and
 * its result is posted to the main looper, where every listener hears it in the order they were
 * added. Orders stay unpaid unless a test's own call of payOrder pays them, or a PayPal payment
 * (given only on a test's call) is charged; the free plan is offered only after a test's own call
 * of offerFreePlan. Cloud recordings keep the device's frames.
 */
package com.obravia.platform.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obravia.platform.api.result.CheckAppVersionResult;
import com.obravia.platform.api.result.CheckDevcieBindStatusResult;
import com.obravia.platform.api.result.CheckDeviceRegisterResult;
import com.obravia.platform.api.result.CheckNewerVerResult;
import com.obravia.platform.api.result.GetCloudRecordListResult;
import com.obravia.platform.api.result.GetCloudSetMenuInfoResult;
import com.obravia.platform.api.result.GetDeviceListResult;
import com.obravia.platform.api.result.GetMsgResult;
import com.obravia.platform.api.result.GetSceneIfExeListResult;
import com.obravia.platform.api.result.GetSceneTaskListResult;
import com.obravia.platform.api.result.GetSubDevListRecordResult;
import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.NotifyDeviceStatusResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.PlatResult.PlatCmd;
import com.obravia.platform.api.result.QueryNewerVersionResult;
import com.obravia.platform.api.result.QuerySubDevReportResult;
import com.obravia.platform.api.result.UnbindSmartDeviceResult;
import com.paypal.PayPal;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.device.cloud.result.QueryOrderResult;
import com.zaldefen.ulifeplus.net.platform.result.CloudStoreResult;
import com.zaldefen.ulifeplus.platform.api.result.AliOrderInfoResult;
import com.zaldefen.ulifeplus.platform.api.result.CreateOrderResult;
import com.zaldefen.ulifeplus.platform.api.result.CreateWeixinOrderResult;
import com.zaldefen.ulifeplus.platform.api.result.FreeOrderCreateResult;
import com.zaldefen.ulifeplus.platform.api.result.PaypalTokenResult;
import com.zaldefen.ulifeplus.platform.api.result.VerifyAliOrderResult;
import com.zaldefen.ulifeplus.service.platform.result.CloudServiceResult;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.connection.listener.StreamListener;
import app.device.connection.stream.StreamFrame;
import iot.platform.scene.api.entity.SceneIfSensor;
import iot.platform.scene.api.entity.SceneTask;
import platform.sdk.api.bean.entity.FileUtils;
import platform.sdk.api.bean.entity.VrPlayView;
import platform.sdk.api.model.entity.DeviceRecord;
import sdk.client.base.api.entity.MsgInfo;
import sdk.client.base.api.enums.MsgQueryMode;
import sdk.platform.cloud.api.entity.CloudRecord;
import sdk.platform.cloud.api.entity.SubDeviceRecord;

public class PlatApi {

    /** Response codes of refusals (0 = ok). */
    public static final int ERR_NO_ACCOUNT = -10001;
    public static final int ERR_WRONG_PASSWORD = -10002;
    public static final int ERR_ACCOUNT_TAKEN = -10003;
    public static final int ERR_WRONG_CODE = -10004;
    public static final int ERR_NOT_LOGGED_IN = -10005;
    /** The device is not bound to the logged-in account. */
    public static final int ERR_NO_DEVICE = -10006;
    /** A device name that is empty or already used by another device of the account. */
    public static final int ERR_BAD_NAME = -10007;
    /** No newer app or firmware release. */
    public static final int ERR_NO_VERSION = -10008;
    /** Unknown order or plan, or no plan to transfer. */
    public static final int ERR_NO_ORDER = -10009;
    /** The device has had its free plan. */
    public static final int ERR_FREE_USED = -10010;
    /** The device has no running cloud plan. */
    public static final int ERR_NO_PLAN = -10011;
    /** No message matches the query. */
    public static final int ERR_NO_MSG = -10012;
    /** A PayPal payment that PayPal did not give for the order, or already charged. */
    public static final int ERR_NOT_PAID = -10013;
    /** The device is bound to no account. */
    public static final int ERR_NOT_BOUND = -10093;
    /** The device is bound to another account. */
    public static final int ERR_BOUND_TO_OTHER = -10101;

    /** Verify-code purposes of getVerifyCode. */
    public static final int VERIFY_SIGN_UP = 1;
    public static final int VERIFY_RESET_PASSWORD = 2;

    private static final PlatApi INSTANCE = new PlatApi();

    private final List<OnPlatResultListener> listeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    /** A device known to the platform: registered by the camera, bound by an account. */
    private static class Dev {
        String id;
        String name;
        int type;
        String owner;
        final Set<String> sharedWith = new LinkedHashSet<>();
        boolean online;
        final List<SubDeviceRecord> subDevices = new ArrayList<>();
    }

    /** An order of a cloud plan; paid orders are the device's plans. */
    private static class Order {
        String orderNo;
        String account;
        String deviceId;
        PackageInfo plan;
        int days;
        boolean free;
        boolean paid;
        long start;
        long end;
    }

    private static class Scene {
        String deviceId;
        final SceneTask task = new SceneTask();
        final List<String> sensorSubIds = new ArrayList<>();
    }

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private String session;
    private final Map<String, Dev> devices = new LinkedHashMap<>();
    private final List<MsgInfo> messages = new ArrayList<>();
    private final Map<Integer, Scene> scenes = new LinkedHashMap<>();
    private VrPlayView appRelease;
    /** Serves the files of the app's releases. */
    private HttpServer downloads;
    /** Firmware releases: version and url by device id or device type name. */
    private final Map<String, String[]> firmware = new HashMap<>();
    private final List<PackageInfo> plans = Arrays.asList(
            new PackageInfo("M7", "3.00", "", 7, 30),
            new PackageInfo("M30", "9.00", "12.00", 30, 30),
            new PackageInfo("Y7", "30.00", "36.00", 7, 365));
    private final PackageInfo freePlan = new PackageInfo("FREE", "0.00", "", 3, 7);
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> freeUsed = new LinkedHashSet<>();
    /** Whether a test's own call offered the free plan; none is offered otherwise. */
    private boolean freeOffered;
    private final List<CloudRecord> cloudRecords = new ArrayList<>();
    /** The cloud player's thread of each listener. */
    private final Map<StreamListener, Thread> cloudPlays = new ConcurrentHashMap<>();

    public static PlatApi getInstance() {
        return INSTANCE;
    }

    public void addListener(OnPlatResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnPlatResultListener listener) {
        listeners.remove(listener);
    }

    private boolean post(final PlatResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnPlatResultListener listener : listeners) {
                    listener.onPlatResult(result);
                }
            }
        });
        return true;
    }

    private boolean post(PlatCmd cmd, int code) {
        return post(new PlatResult(cmd, code));
    }

    // ---- accounts ----

    /** The platform's address; the in-process platform is always reachable. */
    public synchronized boolean requestBsAddress() {
        return post(PlatCmd.appGetBSAddress, 0);
    }

    /** Whether the platform answers the phone: it is reached over the phone's network (-101 without). */
    public synchronized boolean checkServer(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return post(PlatCmd.checkServer, info != null && info.isConnected() ? 0 : -101);
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored form of a password: its MD5 in hex, which is what a non-plain call sends. */
    private static String hash(String password, boolean plain) {
        return plain ? md5(password.getBytes(StandardCharsets.UTF_8)) : password;
    }

    /**
     * @param plainPassword true when password is as typed, false when it is already its MD5
     */
    public synchronized boolean login(String account, String password, String address, boolean plainPassword) {
        LoginResult result;
        String stored = passwords.get(account);
        if (stored == null) {
            result = new LoginResult(ERR_NO_ACCOUNT);
        } else if (password == null || !stored.equals(hash(password, plainPassword))) {
            result = new LoginResult(ERR_WRONG_PASSWORD);
        } else {
            result = new LoginResult(0);
            result.token = UUID.randomUUID().toString();
            result.userName = account;
            session = account;
        }
        return post(result);
    }

    public synchronized boolean logout() {
        session = null;
        return post(PlatCmd.logout, 0);
    }

    /**
     * Issues a code for the account and purpose (VERIFY_SIGN_UP for a free account,
     * VERIFY_RESET_PASSWORD for an existing one); the mail that carries it is peekVerifyCode.
     */
    public synchronized boolean getVerifyCode(int accountType, String account, int verifyType, String extra) {
        int code = 0;
        if (verifyType == VERIFY_SIGN_UP && passwords.containsKey(account)) {
            code = ERR_ACCOUNT_TAKEN;
        } else if (verifyType != VERIFY_SIGN_UP && !passwords.containsKey(account)) {
            code = ERR_NO_ACCOUNT;
        } else {
            verifyCodes.put(account + "/" + verifyType, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        }
        return post(PlatCmd.getVerifyCode, code);
    }

    /** The code last issued for the account and purpose, as its mail would show it; for tests. */
    public synchronized String peekVerifyCode(String account, int verifyType) {
        return verifyCodes.get(account + "/" + verifyType);
    }

    private boolean takeCode(String account, int verifyType, String code) {
        String key = account + "/" + verifyType;
        if (code != null && code.equals(verifyCodes.get(key))) {
            verifyCodes.remove(key);
            return true;
        }
        return false;
    }

    public synchronized boolean regist(int accountType, String account, String password, String phone,
                                       String email, String name, String verifyCode, boolean plainPassword) {
        int code = 0;
        if (passwords.containsKey(account)) {
            code = ERR_ACCOUNT_TAKEN;
        } else if (!takeCode(account, VERIFY_SIGN_UP, verifyCode)) {
            code = ERR_WRONG_CODE;
        } else {
            passwords.put(account, hash(password, plainPassword));
        }
        return post(PlatCmd.regist, code);
    }

    public synchronized boolean modifyPasswordByVerify(int accountType, String account, String newPassword,
                                                       String verifyCode, boolean plainPassword) {
        int code = 0;
        if (!passwords.containsKey(account)) {
            code = ERR_NO_ACCOUNT;
        } else if (!takeCode(account, VERIFY_RESET_PASSWORD, verifyCode)) {
            code = ERR_WRONG_CODE;
        } else {
            passwords.put(account, hash(newPassword, plainPassword));
        }
        return post(PlatCmd.modifyPasswordByVerify, code);
    }

    // ---- devices ----

    private Dev dev(String deviceId) {
        Dev dev = devices.get(deviceId);
        if (dev == null) {
            dev = new Dev();
            dev.id = deviceId;
            dev.name = deviceId;
            devices.put(deviceId, dev);
        }
        return dev;
    }

    /** The device if it is bound to the logged-in account, else null. */
    private Dev mine(String deviceId) {
        Dev dev = devices.get(deviceId);
        if (session == null || dev == null) {
            return null;
        }
        return session.equals(dev.owner) || dev.sharedWith.contains(session) ? dev : null;
    }

    private boolean owned(String deviceId) {
        Dev dev = devices.get(deviceId);
        return session != null && dev != null && session.equals(dev.owner);
    }

    /**
     * The camera reached or left the platform (the stand-in camera calls this). A change of a
     * device bound to the logged-in account is reported unprompted as NotifyDeviceStatus.
     */
    public synchronized void setDeviceOnline(String deviceId, boolean online) {
        Dev dev = dev(deviceId);
        if (dev.online == online) {
            return;
        }
        dev.online = online;
        if (mine(deviceId) != null) {
            NotifyDeviceStatusResult result = new NotifyDeviceStatusResult(0);
            result.deviceId = deviceId;
            result.online = online;
            post(result);
        }
    }

    /** A sub-device that the device reports (the stand-in camera calls this). */
    public synchronized void addSubDevice(String deviceId, String subId, String name, int chnNum) {
        SubDeviceRecord sub = new SubDeviceRecord();
        sub.devId = deviceId;
        sub.subId = subId;
        sub.subDevName = name;
        sub.chnNum = chnNum;
        dev(deviceId).subDevices.add(sub);
    }

    public synchronized boolean getDeviceList() {
        if (session == null) {
            return post(new GetDeviceListResult(ERR_NOT_LOGGED_IN));
        }
        GetDeviceListResult result = new GetDeviceListResult(0);
        for (Dev dev : devices.values()) {
            if (mine(dev.id) != null) {
                DeviceRecord record = new DeviceRecord();
                record.deviceId = dev.id;
                record.deviceName = dev.name;
                record.deviceType = dev.type;
                record.own = session.equals(dev.owner);
                record.online = dev.online;
                record.cloudSupport = record.own;
                result.deviceList.add(record);
            }
        }
        return post(result);
    }

    public synchronized boolean checkDeviceBindStatus(String deviceId) {
        if (session == null) {
            return post(new CheckDevcieBindStatusResult(ERR_NOT_LOGGED_IN));
        }
        CheckDevcieBindStatusResult result = new CheckDevcieBindStatusResult(0);
        Dev dev = devices.get(deviceId);
        if (dev == null || dev.owner == null) {
            result.bindStatusInfo.status = 0;
        } else if (session.equals(dev.owner)) {
            result.bindStatusInfo.status = 1;
        } else if (dev.sharedWith.contains(session)) {
            result.bindStatusInfo.status = 2;
        } else {
            result.bindStatusInfo.status = 3;
        }
        return post(result);
    }

    public synchronized boolean checkDeviceRegister(String deviceId) {
        CheckDeviceRegisterResult result = new CheckDeviceRegisterResult(0);
        Dev dev = devices.get(deviceId);
        result.deviceId = deviceId;
        result.isOnline = dev != null && dev.online;
        return post(result);
    }

    /**
     * Binds the device to the logged-in account: as its owner (own), or as shared by its owner,
     * whom a share names in place of the name (the account of its sharing code).
     */
    public synchronized boolean bindSmartDevice(String deviceId, boolean own, String name, int devType) {
        int code = 0;
        Dev dev = devices.get(deviceId);
        if (session == null) {
            code = ERR_NOT_LOGGED_IN;
        } else if (own) {
            if (dev != null && dev.owner != null && !session.equals(dev.owner)) {
                code = ERR_BOUND_TO_OTHER;
            } else {
                dev = dev(deviceId);
                dev.owner = session;
                dev.type = devType;
                if (!TextUtils.isEmpty(name)) {
                    dev.name = name;
                }
            }
        } else if (dev == null || dev.owner == null) {
            code = ERR_NOT_BOUND;
        } else if (!dev.owner.equals(name)) {
            code = ERR_BOUND_TO_OTHER;
        } else if (!session.equals(dev.owner)) {
            dev.sharedWith.add(session);
        }
        return post(PlatCmd.bindSmartDevice, code);
    }

    /** The owner removes the device (and its shares); a shared account removes only its share. */
    public synchronized boolean unbindSmartDevice(String deviceId) {
        UnbindSmartDeviceResult result = new UnbindSmartDeviceResult(0);
        result.deviceId = deviceId;
        Dev dev = mine(deviceId);
        if (dev == null) {
            result = new UnbindSmartDeviceResult(ERR_NO_DEVICE);
            result.deviceId = deviceId;
        } else if (session.equals(dev.owner)) {
            dev.owner = null;
            dev.sharedWith.clear();
        } else {
            dev.sharedWith.remove(session);
        }
        return post(result);
    }

    /** Frees a reset camera from whatever account it was bound to. */
    public synchronized boolean forceUnbindDevice(String deviceId) {
        int code = 0;
        Dev dev = devices.get(deviceId);
        if (session == null) {
            code = ERR_NOT_LOGGED_IN;
        } else if (dev == null || dev.owner == null) {
            code = ERR_NOT_BOUND;
        } else {
            dev.owner = null;
            dev.sharedWith.clear();
        }
        return post(PlatCmd.forceUnbindDevice, code);
    }

    /** Renames the device; answers as modifyDeviceAttr. */
    public synchronized boolean modifyDeviceName(String deviceId, String name) {
        int code = 0;
        Dev dev = mine(deviceId);
        if (dev == null) {
            code = ERR_NO_DEVICE;
        } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            code = ERR_BAD_NAME;
        } else {
            for (Dev other : devices.values()) {
                if (other != dev && mine(other.id) != null && name.equals(other.name)) {
                    code = ERR_BAD_NAME;
                }
            }
            if (code == 0) {
                dev.name = name;
            }
        }
        return post(PlatCmd.modifyDeviceAttr, code);
    }

    public synchronized boolean modifySubDeviceName(String deviceId, int channel, String name) {
        int code = ERR_NO_DEVICE;
        Dev dev = mine(deviceId);
        if (dev != null && !TextUtils.isEmpty(name)) {
            for (SubDeviceRecord sub : dev.subDevices) {
                if (sub.chnNum == channel) {
                    sub.subDevName = name;
                    code = 0;
                }
            }
        } else if (dev != null) {
            code = ERR_BAD_NAME;
        }
        return post(PlatCmd.modifySubDeviceName, code);
    }

    /** The sub-devices that the device reported. */
    public synchronized boolean querySubDevReport(String deviceId) {
        Dev dev = mine(deviceId);
        QuerySubDevReportResult result = new QuerySubDevReportResult(dev == null ? ERR_NO_DEVICE : 0);
        result.deviceId = deviceId;
        if (dev != null) {
            for (SubDeviceRecord sub : dev.subDevices) {
                FileUtils info = new FileUtils();
                info.subDevId = sub.subId;
                info.name = sub.subDevName;
                result.subDevList.add(info);
            }
        }
        return post(result);
    }

    /** The sub-devices of a device with cloud service, also of one removed from the account. */
    public synchronized boolean getSubDevListRecord(String deviceId) {
        Dev dev = devices.get(deviceId);
        boolean allowed = mine(deviceId) != null || !paidOrders(deviceId).isEmpty();
        GetSubDevListRecordResult result = new GetSubDevListRecordResult(allowed ? 0 : ERR_NO_DEVICE);
        if (allowed && dev != null) {
            for (SubDeviceRecord sub : dev.subDevices) {
                SubDeviceRecord copy = new SubDeviceRecord();
                copy.devId = sub.devId;
                copy.subId = sub.subId;
                copy.subDevName = sub.subDevName;
                copy.chnNum = sub.chnNum;
                copy.online = dev.online ? 1 : 0;
                result.subDevList.add(copy);
            }
        }
        return post(result);
    }

    // ---- messages and scenes ----

    /** Keeps an alarm of the device (the stand-in camera calls this) and returns it. */
    public synchronized MsgInfo storeAlarm(String deviceId, int channel, int alarmType, int timeSeconds,
                                           String url, String subId) {
        MsgInfo msg = new MsgInfo();
        msg.msgId = String.valueOf(messages.size() + 1);
        msg.devId = deviceId;
        msg.channel = channel;
        msg.alarmType = alarmType;
        msg.timestamp = timeSeconds;
        msg.url = url;
        msg.subId = subId;
        messages.add(msg);
        return msg;
    }

    /**
     * The alarms of the account's devices (devId empty) or of one device, newest first, at most
     * count. HISTORY keeps the day dates ("yyyyMMdd"); an endTs above 0 keeps those older than it,
     * which pages on from the last message shown. None found is answered ERR_NO_MSG.
     */
    public synchronized boolean getMsg(String dates, String devId, int startTs, int endTs, int count,
                                       MsgQueryMode mode) {
        if (session == null) {
            return post(new GetMsgResult(ERR_NOT_LOGGED_IN));
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<MsgInfo> found = new ArrayList<>();
        for (MsgInfo msg : messages) {
            if (mine(msg.devId) == null || (!TextUtils.isEmpty(devId) && !devId.equals(msg.devId))
                    || (endTs > 0 && msg.timestamp >= endTs)
                    || (mode == MsgQueryMode.HISTORY && !TextUtils.isEmpty(dates)
                    && !dates.equals(day.format(new Date(msg.timestamp * 1000L))))) {
                continue;
            }
            found.add(msg);
        }
        Collections.sort(found, new Comparator<MsgInfo>() {
            @Override
            public int compare(MsgInfo a, MsgInfo b) {
                return Integer.compare(b.timestamp, a.timestamp);
            }
        });
        GetMsgResult result = new GetMsgResult(found.isEmpty() ? ERR_NO_MSG : 0);
        result.msgInfos.addAll(found.subList(0, Math.min(count, found.size())));
        return post(result);
    }

    /** Sets an IoT scene of the device with the sub-devices (sensors) that trigger it. */
    public synchronized void putScene(String deviceId, int sceneId, int status, String... sensorSubIds) {
        Scene scene = new Scene();
        scene.deviceId = deviceId;
        scene.task.sceneId = sceneId;
        scene.task.status = status;
        scene.sensorSubIds.addAll(Arrays.asList(sensorSubIds));
        scenes.put(sceneId, scene);
    }

    public synchronized boolean getSceneTaskList(String userName, String deviceId) {
        if (mine(deviceId) == null) {
            return post(new GetSceneTaskListResult(ERR_NO_DEVICE));
        }
        GetSceneTaskListResult result = new GetSceneTaskListResult(0);
        for (Scene scene : scenes.values()) {
            if (deviceId.equals(scene.deviceId)) {
                result.sceneTaskList.add(scene.task);
            }
        }
        return post(result);
    }

    public synchronized boolean getSceneIfExeList(int sceneId) {
        Scene scene = scenes.get(sceneId);
        if (scene == null || mine(scene.deviceId) == null) {
            return post(new GetSceneIfExeListResult(ERR_NO_DEVICE));
        }
        GetSceneIfExeListResult result = new GetSceneIfExeListResult(0);
        for (String subId : scene.sensorSubIds) {
            SceneIfSensor sensor = new SceneIfSensor();
            sensor.subId = subId;
            result.ifSensorList.add(sensor);
        }
        return post(result);
    }

    // ---- releases ----

    /**
     * Publishes a release of the app, which checkAppVersion then answers: the platform's download
     * server (here on this machine's loopback address) serves the file, with its MD5 in hex in the
     * Content-MD5 header.
     */
    public synchronized void publishAppVersion(int versionCode, String versionName, final File apk, String content) {
        try {
            if (downloads == null) {
                downloads = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                downloads.start();
            }
            final byte[] data = Files.readAllBytes(apk.toPath());
            String path = "/" + versionCode + "/" + apk.getName();
            downloads.createContext(path, new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    exchange.getResponseHeaders().set("Content-MD5", md5(data));
                    exchange.sendResponseHeaders(200, data.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(data);
                    }
                }
            });
            appRelease = new VrPlayView();
            appRelease.versionCode = versionCode;
            appRelease.versionName = versionName;
            appRelease.apkUrl = "http://" + downloads.getAddress().getAddress().getHostAddress() + ":"
                    + downloads.getAddress().getPort() + path;
            appRelease.content = content;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized boolean checkAppVersion() {
        CheckAppVersionResult result = new CheckAppVersionResult(appRelease == null ? ERR_NO_VERSION : 0);
        result.appVersion = appRelease;
        return post(result);
    }

    /**
     * Publishes a firmware release under a device id (answered by queryNewerVersion) or a device
     * type name (answered by checkNewerVer).
     */
    public synchronized void publishFirmware(String deviceIdOrType, String version, String url) {
        firmware.put(deviceIdOrType, new String[]{version, url});
    }

    /**
     * A firmware newer than the device's version, which comes in parts: major, minor, fourth,
     * third (as the device's "a.b.c.d" is split and sent).
     */
    public synchronized boolean queryNewerVersion(String deviceId, String major, String minor, String fourth,
                                                  String third, String deviceName) {
        String[] release = mine(deviceId) == null ? null : firmware.get(deviceId);
        String current = major + "." + minor + "." + third + "." + fourth;
        boolean newer = release != null && !release[0].equals(current);
        QueryNewerVersionResult result = new QueryNewerVersionResult(newer ? 0 : ERR_NO_VERSION);
        result.queryVersionInfo.uid = deviceId;
        result.queryVersionInfo.deviceUid = deviceId;
        if (newer) {
            result.queryVersionInfo.version = release[0];
            result.queryVersionInfo.url = release[1];
        }
        return post(result);
    }

    /**
     * The newest firmware of the device type, with the file's MD5 and size where the url names a
     * local file; the caller compares its version.
     */
    public synchronized boolean checkNewerVer(String devType) {
        String[] release = firmware.get(devType);
        CheckNewerVerResult result = new CheckNewerVerResult(release == null ? ERR_NO_VERSION : 0);
        if (release != null) {
            result.version = release[0];
            result.url = release[1];
            File file = new File(release[1].replaceFirst("^file://", ""));
            if (file.isFile()) {
                try {
                    byte[] data = Files.readAllBytes(file.toPath());
                    result.MD5 = md5(data);
                    result.fileSize = data.length;
                } catch (IOException e) {
                    result.MD5 = "";
                }
            }
        }
        return post(result);
    }

    // ---- cloud plans and orders ----

    private PackageInfo plan(String planId) {
        for (PackageInfo plan : plans) {
            if (plan.getPlanId().equals(planId)) {
                return plan;
            }
        }
        return null;
    }

    /** The device's paid orders bought by the logged-in account, newest first. */
    private List<Order> paidOrders(String deviceId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.paid && order.deviceId.equals(deviceId) && order.account.equals(session)) {
                list.add(0, order);
            }
        }
        return list;
    }

    private CloudSetMenuInfo menuInfo(Order order) {
        CloudSetMenuInfo info = new CloudSetMenuInfo(order.orderNo, order.plan.getPlanId(),
                Integer.parseInt(order.plan.getDataLife()), order.start, order.end);
        Dev dev = devices.get(order.deviceId);
        info.deviceRemoved = dev == null || !order.account.equals(dev.owner);
        return info;
    }

    /** The plans that can be bought for an owned device, and the free plan once offered, while unused. */
    public synchronized boolean getCloudSetMenuInfo(String deviceId) {
        GetCloudSetMenuInfoResult result = new GetCloudSetMenuInfoResult(owned(deviceId) ? 0 : ERR_NO_DEVICE);
        result.deviceId = deviceId;
        if (owned(deviceId)) {
            result.packageList.addAll(plans);
            result.freePackage = freeUsed.contains(deviceId) || !freeOffered ? null : freePlan;
        }
        return post(result);
    }

    /** The device's plan ending last; none when it never had one. */
    public synchronized boolean getCloudCurrentService(String deviceId) {
        CloudServiceResult result = new CloudServiceResult(session == null ? ERR_NOT_LOGGED_IN : 0);
        result.deviceId = deviceId;
        Order last = null;
        for (Order order : paidOrders(deviceId)) {
            if (last == null || order.end > last.end) {
                last = order;
            }
        }
        result.menuInfo = last == null ? null : menuInfo(last);
        return post(result);
    }

    /** The device's purchases, newest first. */
    public synchronized boolean getCloudstoreService(String deviceId) {
        CloudStoreResult result = new CloudStoreResult(session == null ? ERR_NOT_LOGGED_IN : 0);
        for (Order order : paidOrders(deviceId)) {
            result.getMenuInfoList().add(menuInfo(order));
        }
        return post(result);
    }

    /** Moves the running plans of a device to another device the account owns. */
    public synchronized boolean transferCloudService(String fromDeviceId, String toDeviceId) {
        int code = owned(toDeviceId) ? ERR_NO_ORDER : ERR_NO_DEVICE;
        long now = System.currentTimeMillis() / 1000;
        if (code == ERR_NO_ORDER) {
            for (Order order : paidOrders(fromDeviceId)) {
                if (order.end > now) {
                    order.deviceId = toDeviceId;
                    code = 0;
                }
            }
        }
        return post(PlatCmd.transferCloudService, code);
    }

    private boolean planRunning(String deviceId, long at) {
        for (Order order : orders.values()) {
            if (order.paid && order.deviceId.equals(deviceId) && order.start <= at && at < order.end) {
                return true;
            }
        }
        return false;
    }

    /**
     * A recording the device uploads (the stand-in camera calls this); the cloud keeps it only
     * while the device has a running plan.
     */
    public synchronized boolean storeCloudRecord(String deviceId, int channel, int startTime, int endTime, int type,
                                                 List<StreamFrame> frames) {
        if (!planRunning(deviceId, startTime)) {
            return false;
        }
        CloudRecord record = new CloudRecord();
        record.devId = deviceId;
        record.channel = channel;
        record.startTime = startTime;
        record.endTime = endTime;
        record.type = type;
        record.frames = frames;
        cloudRecords.add(record);
        return true;
    }

    /**
     * The device's cloud recordings that overlap startTime..endTime (whole seconds, both included);
     * refused with no running plan.
     */
    public synchronized boolean getCloudRecordList(String deviceId, int channel, int startTime, int endTime) {
        boolean allowed = planRunning(deviceId, System.currentTimeMillis() / 1000) && !paidOrders(deviceId).isEmpty();
        GetCloudRecordListResult result = new GetCloudRecordListResult(allowed ? 0 : ERR_NO_PLAN);
        result.deviceId = deviceId;
        for (CloudRecord record : allowed ? cloudRecords : new ArrayList<CloudRecord>()) {
            if (record.devId.equals(deviceId) && record.channel == channel
                    && record.endTime > startTime && record.startTime <= endTime) {
                result.recordList.add(record);
            }
        }
        return post(result);
    }

    /**
     * The cloud's player: streams the device's recording that starts at startTime to the listener,
     * a video frame each 100 ms, on a thread of its own until the recording ends or another play or
     * stopCloudPlay for the listener; false with no such recording or no running plan.
     */
    public synchronized boolean playCloudRecord(final String deviceId, int channel, int startTime,
                                                final StreamListener listener) {
        CloudRecord found = null;
        for (CloudRecord record : cloudRecords) {
            if (record.devId.equals(deviceId) && record.channel == channel && record.startTime == startTime) {
                found = record;
            }
        }
        cloudPlays.remove(listener);
        if (found == null || !planRunning(deviceId, System.currentTimeMillis() / 1000)) {
            return false;
        }
        final List<StreamFrame> frames = found.frames;
        Thread play = new Thread("cloud-play-" + deviceId) {
            @Override
            public void run() {
                for (StreamFrame frame : frames) {
                    if (cloudPlays.get(listener) != this) {
                        return;
                    }
                    listener.onStreamFrame(deviceId, frame);
                    try {
                        Thread.sleep(frame.frameType == 0 ? 100 : 0);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                cloudPlays.remove(listener, this);
            }
        };
        play.setDaemon(true);
        cloudPlays.put(listener, play);
        play.start();
        return true;
    }

    public void stopCloudPlay(StreamListener listener) {
        cloudPlays.remove(listener);
    }

    private Order newOrder(String deviceId, PackageInfo plan, int days, boolean free) {
        Order order = new Order();
        order.orderNo = "ORD" + (orders.size() + 1) + "-" + System.currentTimeMillis();
        order.account = session;
        order.deviceId = deviceId;
        order.plan = plan;
        order.days = days;
        order.free = free;
        orders.put(order.orderNo, order);
        return order;
    }

    /** An unpaid order of count plans, each of the plan's service days times period. */
    public synchronized boolean createOrder(String deviceId, String planId, int count, int period) {
        PackageInfo plan = plan(planId);
        CreateOrderResult result = new CreateOrderResult(!owned(deviceId) ? ERR_NO_DEVICE
                : plan == null || count < 1 ? ERR_NO_ORDER : 0);
        if (result.getResponseCode() == 0) {
            result.orderId = newOrder(deviceId, plan,
                    Integer.parseInt(plan.getServiceLife()) * count * Math.max(period, 1), false).orderNo;
        }
        return post(result);
    }

    /** The order text that Alipay's PayTask takes. */
    public synchronized boolean getAliOrderInfo(String orderId) {
        Order order = orders.get(orderId);
        AliOrderInfoResult result = new AliOrderInfoResult(order == null ? ERR_NO_ORDER : 0);
        if (order != null) {
            result.orderInfo = "out_trade_no=" + order.orderNo + "&subject=" + order.plan.getPlanId()
                    + "&days=" + order.days + "&total_amount=" + order.plan.getPrice();
        }
        return post(result);
    }

    /** The WeChat Pay request of an order: its prepay id, plan and amount. */
    public synchronized boolean createWeixinOrder(String orderId) {
        Order order = orders.get(orderId);
        CreateWeixinOrderResult result = new CreateWeixinOrderResult(order == null ? ERR_NO_ORDER : 0);
        if (order != null) {
            Map<String, String> request = new LinkedHashMap<>();
            request.put("prepayid", order.orderNo);
            request.put("body", order.plan.getPlanId());
            request.put("total_fee", order.plan.getPrice());
            result.orderInfo = new JSONObject(request);
        }
        return post(result);
    }

    /** The token under which PayPal takes the buyer's payment of an order. */
    public synchronized boolean getPaypalToken(String orderId) {
        Order order = orders.get(orderId);
        PaypalTokenResult result = new PaypalTokenResult(order == null ? ERR_NO_ORDER : 0);
        result.token = order == null ? null : "EC-" + order.orderNo;
        return post(result);
    }

    /** Charges the PayPal payment: it pays the order only if PayPal gave it under the order's token. */
    public synchronized boolean paypalServerPay(String orderId, String payment) {
        Order order = orders.get(orderId);
        int code = order == null || order.paid || order.free ? ERR_NO_ORDER
                : PayPal.charge("EC-" + order.orderNo, payment) ? 0 : ERR_NOT_PAID;
        if (code == 0) {
            activate(order);
        }
        return post(PlatCmd.paypalServerPay, code);
    }

    /**
     * Takes the payment client's report for the device's latest order. It pays nothing: whether
     * the order is paid is read with queryOrder.
     */
    public synchronized boolean verifyAliOrder(String deviceId, String result, String memo, String resultStatus) {
        Order latest = null;
        for (Order order : orders.values()) {
            if (order.deviceId.equals(deviceId) && order.account.equals(session) && !order.free) {
                latest = order;
            }
        }
        VerifyAliOrderResult answer = new VerifyAliOrderResult(latest == null ? ERR_NO_ORDER : 0);
        answer.orderId = latest == null ? null : latest.orderNo;
        return post(answer);
    }

    /** Status "1" once the order is paid, else "0". */
    public synchronized boolean queryOrder(String orderId) {
        Order order = orders.get(orderId);
        QueryOrderResult result = new QueryOrderResult(order == null ? ERR_NO_ORDER : 0);
        result.orderId = orderId;
        result.status = order != null && order.paid ? "1" : "0";
        return post(result);
    }

    /** The payment provider's notice that the order was paid; only tests call it. */
    public synchronized boolean payOrder(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid || order.free) {
            return false;
        }
        activate(order);
        return true;
    }

    /** The plan runs from now, or from the end of the device's running plan. */
    private void activate(Order order) {
        long start = System.currentTimeMillis() / 1000;
        for (Order other : paidOrders(order.deviceId)) {
            start = Math.max(start, other.end);
        }
        order.paid = true;
        order.start = start;
        order.end = start + order.days * 86400L;
    }

    public synchronized boolean freeOrderCreate(String deviceId, String planId) {
        FreeOrderCreateResult result = new FreeOrderCreateResult(!owned(deviceId) ? ERR_NO_DEVICE
                : !freeOffered || !freePlan.getPlanId().equals(planId) ? ERR_NO_ORDER
                : freeUsed.contains(deviceId) ? ERR_FREE_USED : 0);
        if (result.getResponseCode() == 0) {
            result.orderId = newOrder(deviceId, freePlan, Integer.parseInt(freePlan.getServiceLife()), true).orderNo;
        }
        return post(result);
    }

    /** The platform's offer of the free plan to every owned device; only tests call it. */
    public synchronized void offerFreePlan() {
        freeOffered = true;
    }

    /** Accepts a free order: its plan starts, and the device has had its free plan. */
    public synchronized boolean paymentFree(String orderId) {
        Order order = orders.get(orderId);
        int code = order == null || !order.free ? ERR_NO_ORDER
                : order.paid || freeUsed.contains(order.deviceId) ? ERR_FREE_USED : 0;
        if (code == 0) {
            freeUsed.add(order.deviceId);
            activate(order);
        }
        return post(PlatCmd.paymentFree, code);
    }

    /** Empties the store (accounts, devices, messages, releases, orders), stops serving release files and drops the listeners; for tests. */
    public synchronized void reset() {
        listeners.clear();
        passwords.clear();
        verifyCodes.clear();
        session = null;
        devices.clear();
        messages.clear();
        scenes.clear();
        appRelease = null;
        if (downloads != null) {
            downloads.stop(0);
            downloads = null;
        }
        firmware.clear();
        orders.clear();
        freeUsed.clear();
        freeOffered = false;
        cloudRecords.clear();
        cloudPlays.clear();
    }
}
