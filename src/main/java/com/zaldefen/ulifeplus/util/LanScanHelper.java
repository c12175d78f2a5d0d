package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.zaldefen.lan.LanConnection;
import com.zaldefen.lan.LanDevice;
import com.zaldefen.lan.contact.DevType;

import java.util.List;

/**
 * Finds a camera on the phone's LAN. The phone must be let to hear broadcast replies (init) while
 * a search runs; startScan then asks the LAN again and again until the camera of that id answers
 * or the time is up, and tells the listener on the main thread.
 */
public class LanScanHelper {

    /** How long startScan looks before it reports an error. */
    public static final long SCAN_TIMEOUT_MS = 120 * 1000;
    public static final int SEARCH_MS = 2000;

    public interface LanScanListener {
        /** deviceType is the camera's bind flag: 1 when it was reset and can be bound again. */
        void onScanResult(boolean scanSuccess, String uid, String name, int deviceType);

        void onScanError();
    }

    private static final LanScanHelper INSTANCE = new LanScanHelper();
    private static WifiManager.MulticastLock multicastLock;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread scanThread;

    public static LanScanHelper getInstance() {
        return INSTANCE;
    }

    /** Lets the phone hear the cameras' broadcast replies until release. */
    public static synchronized void init(Context context) {
        if (multicastLock == null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifiManager.createMulticastLock("lan_scan");
            multicastLock.setReferenceCounted(false);
        }
        multicastLock.acquire();
    }

    public static void prepare(Context context) {
        init(context);
    }

    public static void beginSearch(Context context) {
        init(context);
    }

    public static void register(Context context) {
        init(context);
    }

    public static synchronized void release() {
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

    public static void reset() {
        release();
    }

    public static void endSearch() {
        release();
    }

    /** Looks for the camera uid on the LAN; a new scan replaces one that runs. */
    public void startScan(final String uid, final LanScanListener listener) {
        stopScan();
        Thread thread = new Thread("lan-scan") {
            @Override
            public void run() {
                long end = System.currentTimeMillis() + SCAN_TIMEOUT_MS;
                while (scanThread == this && System.currentTimeMillis() < end) {
                    final LanDevice found = find(uid);
                    if (found != null) {
                        post(this, new Runnable() {
                            @Override
                            public void run() {
                                listener.onScanResult(true, found.szDevID, found.szDevID, found.ybindFlag);
                            }
                        });
                        return;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                post(this, new Runnable() {
                    @Override
                    public void run() {
                        listener.onScanError();
                    }
                });
            }
        };
        scanThread = thread;
        thread.start();
    }

    public void stopScan() {
        scanThread = null;
    }

    public void stop() {
        stopScan();
    }

    private static LanDevice find(String uid) {
        List<LanDevice> list = LanConnection.searchLanDevice(DevType.ALL, SEARCH_MS);
        if (list != null) {
            for (LanDevice device : list) {
                if (device.szDevID != null && device.szDevID.equals(uid)) {
                    return device;
                }
            }
        }
        return null;
    }

    /** Hands the answer to the main thread unless the scan was stopped meanwhile. */
    private void post(final Thread thread, final Runnable answer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scanThread == thread) {
                    scanThread = null;
                    answer.run();
                }
            }
        });
    }
}
