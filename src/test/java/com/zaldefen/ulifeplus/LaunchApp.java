/*
 * Boots one activity under Robolectric as a command-line preview rather than a check. It resolves
 * the class from the manifest's launcher intent or a system property, drives it through setup and
 * drains the main looper. It then prints the content view tree and any showing dialog, and renders
 * the whole window to a PNG. Native graphics mode is what lets draw produce real pixels.
 */
package com.zaldefen.ulifeplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not a test: "runs the app". Its name matches none of Surefire's default test patterns,
 * so only `mvn -q test -Dtest=LaunchApp` runs it. It starts the manifest's launcher activity
 * (or -Dactivity=some.Activity) under Robolectric, prints the screen's view tree with its texts
 * (and a dialog shown on top of it) and saves a picture of the screen to target/screen.png
 * (-Dscreenshot=path to change).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = System.getProperty("activity", launch.getComponent().getClassName()); // -Dactivity=...
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // The launcher intent is kept with its action and categories; only its target class is
        // replaced.
        launch.setClassName(app, name);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs what the screen posted during start-up, so the printed tree and the picture show
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + app.getPackageName() + ": launched " + cls.getSimpleName()
                + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        // Starting at the content view leaves out the window decoration; the picture below still
        // covers the whole window.
        dump(activity.findViewById(android.R.id.content), "");
        // The latest dialog may have been dismissed already, hence the isShowing check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top:");
            dump(dialog.getWindow().getDecorView(), "");
        }

        // createBitmap throws for a zero width or height, so the window must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        // Returning here prunes the whole subtree of an invisible or gone view.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource name; getResourceEntryName then throws
                // Resources.NotFoundException, a RuntimeException.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append("  \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Depth-first, two spaces deeper per level.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
