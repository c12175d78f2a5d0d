package com.zaldefen.ulifeplus.ui.devadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.devadd.capture.ZXingCaptureActivity;
import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The add-camera screens from the device list's add button, with the phone's Wi-Fi and clock. */
abstract class DevAddTestBase extends AppTestBase {

    static final String ACCOUNT = "ann@example.com";
    /** The app's timed Rx steps run when the test moves this clock. */
    final TestScheduler clock = new TestScheduler();
    MainActivityCM main;

    @Before
    public void controlTheClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void releaseTheClock() {
        RxJavaPlugins.reset();
    }

    /** Logs the account in and taps the list's add button: the QR screen. */
    ScanDevInfoActivityCM openAdd() {
        main = logIn(openLogin(), ACCOUNT, "secret12", false);
        click(main, R.id.btn_add_dev);
        return follow(main, ScanDevInfoActivityCM.class);
    }

    /** Identifies the camera by its QR code, names it by hand and goes on to the next screen. */
    <T extends Activity> T identify(String code, String name, Class<T> next) throws Exception {
        ScanDevInfoActivityCM scan = openAdd();
        scanPicture(scan, code);
        type(scan, R.id.et_device_name, name);
        click(scan, R.id.btn_add_dev_next_step);
        return follow(scan, next);
    }

    /** Scans the code from a picture, as a user picks one in the scanner. */
    void scanPicture(ScanDevInfoActivityCM scan, String code) throws Exception {
        click(scan, R.id.ibtn_qr_scan);
        ZXingCaptureActivity capture = follow(scan, ZXingCaptureActivity.class);
        click(capture, R.id.right_text);
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(code))));
        idle();
        returnResult(capture, scan);
    }

    private static File picture(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The flow ends on the list; Android hands the intent to the single-task list, on top again. */
    void backToList(Activity last) {
        Intent back = shadowOf(last).getNextStartedActivity();
        assertEquals(MainActivityCM.class.getName(), back.getComponent().getClassName());
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, back);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        idleFor(1);
    }

    String rowText(int id) {
        return ((TextView) list(main).getChildAt(0).findViewById(id)).getText().toString();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the main thread, the Rx test clock's due steps and the app's workers run until it holds. */
    void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    static void phoneJoins(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /** The phone joins the network that the app told it to. */
    static void phoneFollowsApp() {
        int id = shadowOf(wifi()).getLastEnabledNetwork().first;
        phoneJoins(shadowOf(wifi()).getWifiConfiguration(id).SSID.replace("\"", ""));
    }

    /** Networks in the phone's reach: name and security, in pairs. */
    static void phoneSees(String... networks) {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < networks.length; i += 2) {
            ScanResult r = new ScanResult();
            r.SSID = networks[i];
            r.capabilities = networks[i + 1];
            r.frequency = 2437;
            r.level = -40 - i;
            results.add(r);
        }
        shadowOf(wifi()).setScanResults(results);
    }
}
