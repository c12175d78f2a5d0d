package com.zaldefen.ulifeplus.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import co.jp.kkcustom.carecam.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


/** The walk from the app's start to a camera's settings and the screens its rows open. */
abstract class SettingWalk extends AppTestBase {
    static final String ACCOUNT = "ben@example.com";

    /**
     * Logs in to an account with one online camera: the device list. The stand-in cameras outlive
     * a test, so each test names its own.
     */
    static MainActivityCM openList(String camera) {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", camera, "Hall", 1, true);
        return logIn(openLogin(), ACCOUNT, "secret12", false);
    }

    static View firstRow(MainActivityCM main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(0);
    }

    /** The camera's settings, opened with the list row's settings button. */
    static DevSettingActivityCM openSettings(String camera) {
        MainActivityCM main = openList(camera);
        firstRow(main).findViewById(R.id.ibtn_setting).performClick();
        return open(main, DevSettingActivityCM.class);
    }

    /** Taps a row and follows the screen it starts, once that screen has its camera's answer. */
    static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        click(from, row);
        return open(from, screen);
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        T next = follow(from, screen);
        waitFor(() -> !spinning(next));
        return next;
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        ShadowActivity done = shadowOf(from);
        shadowOf(to).receiveResult(from.getIntent(), done.getResultCode(), done.getResultIntent());
    }

    /** The screen shows its loading spinner, as it does while it waits for the camera. */
    static boolean spinning(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (dialog.isShowing() && owner == screen && content instanceof ViewGroup
                    && ((ViewGroup) content).getChildAt(0) instanceof ProgressBar) {
                return true;
            }
        }
        return false;
    }

    /** Flips a settings row's switch with a tap on it. */
    static void flip(Activity activity, int row) {
        ((ViewGroup) activity.findViewById(row)).getChildAt(3).performClick();
    }

    static boolean checked(Activity activity, int row) {
        return ((SettingItemView) activity.findViewById(row)).isChecked();
    }

    /** Taps step n of a level picker. */
    static void pickStep(Activity activity, int picker, int n) {
        ((ViewGroup) activity.findViewById(picker)).getChildAt(n).performClick();
    }

    /** The text of the QR code an image shows, read as a scanner reads it. */
    static String qrText(ImageView image) throws Exception {
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
