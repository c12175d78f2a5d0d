package com.zaldefen.ulifeplus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.zaldefen.ulifeplus.util.PrefUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric from its own start; the stand-ins' stores are emptied after each
 * test, since they outlive the application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The screens started in the test, to close them as Android would. */
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    @After
    public void emptyStandIns() {
        for (ActivityController<? extends Activity> screen : screens.values()) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        PlatApi.getInstance().reset();
        for (PushMessage message : DataModule.getInstance().getPushMessages()) {
            DataModule.getInstance().deletePushMessage(message);
        }
        DeviceManager.getInstance().setDevices(new ArrayList<Device>());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (at most 10 s) until the condition holds: device commands run on their connection's own
     * thread, and their answers come back through the main looper.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app never got there");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The permissions the app asks for at start, as a user grants them. */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.DISABLE_KEYGUARD, Manifest.permission.WAKE_LOCK);
    }

    /** The app from its launcher, after the agreement was confirmed once: the login screen. */
    protected static LoginActivityCM openLogin() {
        grantPermissions();
        PrefUtils.putBoolean("User_agreement", true);
        return follow(launch(SplashActivityCM.class, null), LoginActivityCM.class);
    }

    /** An account on the platform, made through the platform's own sign-up calls. */
    protected static void registerAccount(String account, String password) {
        PlatApi platform = PlatApi.getInstance();
        platform.getVerifyCode(2, account, 1, "");
        platform.regist(2, account, password, "", account, "", platform.peekVerifyCode(account, 1), true);
        idle();
    }

    /** A camera bound to the account through the platform's own calls, on or off line. */
    protected static void bindCamera(String account, String password, String id, String name, int type, boolean online) {
        PlatApi platform = PlatApi.getInstance();
        platform.login(account, password, "", true);
        DevSession.camera(id).devType = type;
        platform.bindSmartDevice(id, true, name, type);
        DevSession.camera(id).setOnline(online);
        idle();
    }

    /** Logs in through the login screen; the device list opens. */
    protected static MainActivityCM logIn(LoginActivityCM login, String account, String password, boolean remember) {
        type(login, R.id.et_userName, account);
        type(login, R.id.et_password, password);
        if (remember) {
            click(login, R.id.cbox_remPwd);
        }
        click(login, R.id.btn_login);
        return follow(login, MainActivityCM.class);
    }

    /** Types into a field of the screen. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen's list (recycler_view), laid out so that its rows exist. */
    protected static RecyclerView list(Activity activity) {
        return laidOut((RecyclerView) activity.findViewById(R.id.recycler_view));
    }

    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Taps a row of the device list. */
    protected static void tapRow(MainActivityCM main, int row) {
        ((View) list(main).getChildAt(row).findViewById(R.id.tv_device_name).getParent().getParent()).performClick();
    }

    /** The text of the QR code an image shows, read as a scanner reads it. */
    protected static String qrText(ImageView image) throws Exception {
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** The screen's views are shown, of some size, and inside the window once a scrolling parent shows them. */
    protected static void assertReachable(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = view.getRootView();
            assertTrue(activity.getResources().getResourceEntryName(id), view.isShown() && view.getWidth() > 0
                    && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                    && at[1] + view.getHeight() <= window.getHeight());
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The finished screen's result reaches the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Presses back; a screen that finishes is destroyed as Android would. */
    protected static void back(Activity activity) {
        activity.onBackPressed();
        if (activity.isFinishing() && screens.containsKey(activity)) {
            screens.remove(activity).pause().stop().destroy();
        }
        idle();
    }

    /** Starts a screen as Android would. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The screen the activity started last, started as Android would; a finished one is destroyed. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        if (from.isFinishing() && screens.containsKey(from)) {
            screens.remove(from).pause().stop().destroy();
        }
        return launch(expected, next);
    }
}
