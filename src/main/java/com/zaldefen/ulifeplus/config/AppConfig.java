package com.zaldefen.ulifeplus.config;

import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import sdk.client.base.api.enums.EOssType;

/**
 * App-wide configuration and the cloud-service calls that several screens share.
 */
public class AppConfig {

    /** Whether a phone number may be used as the account; the three names are one setting. */
    private static final boolean PHONE_ACCOUNTS = false;
    public final boolean chinaServer = PHONE_ACCOUNTS;
    public final boolean phoneAccountEnabled = PHONE_ACCOUNTS;
    public final boolean supportPhoneAccount = PHONE_ACCOUNTS;

    /** Log in directly with a CMS address instead of asking the platform for its address first. */
    public static boolean useCms = false;

    public static final String DEVICE_TYPE_KEY_SUFFIX = "_deviceType";
    public static final String WIFI_NOTICE_KEY = "WIFI_NOTICE_KEY";

    /** Storage of alarm pictures. */
    public static EOssType ossType = EOssType.V2;

    /** When a verify code was last sent to each account. */
    public static final Map<String, Long> sendTimes = new HashMap<>();

    private static final AppConfig INSTANCE = new AppConfig();

    private int screenType;
    private int state;
    private String currentDevice;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The stored form of a password: its MD5, in hex. */
    public static String encryptPassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void init() {
        currentDevice = null;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCurrentDevice(String deviceId) {
        this.currentDevice = deviceId;
    }

    public void addListener(OnPlatResultListener listener) {
        PlatApi.getInstance().addListener(listener);
    }

    public void removeListener(OnPlatResultListener listener) {
        PlatApi.getInstance().removeListener(listener);
    }

    /** The platform unbinds a device from its owner, or a shared one from this account alone. */
    public void unbindDevice(String deviceId, boolean isOwn) {
        PlatApi.getInstance().unbindSmartDevice(deviceId);
    }

    public void loadCloudService(String deviceId) {
        PlatApi.getInstance().getCloudCurrentService(deviceId);
    }

    public void loadCloudStore(String deviceId) {
        PlatApi.getInstance().getCloudstoreService(deviceId);
    }

    public void queryOrder(String orderId) {
        PlatApi.getInstance().queryOrder(orderId);
    }

    public void paymentFree(String orderId) {
        PlatApi.getInstance().paymentFree(orderId);
    }

    public void verifyAliOrder(String result, String memo, String resultStatus) {
        PlatApi.getInstance().verifyAliOrder(currentDevice, result, memo, resultStatus);
    }
}
