package com.zaldefen.ulifeplus.ui.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.robolectric.shadows.ShadowDialog;


/** The walk from the app's start to a camera's settings and the screens its rows open. */
abstract class SettingWalk extends AppTestBase {
    static final String ACCOUNT = "ben@example.com";

    /** The camera's settings, opened with the list row's settings button. */
    static DevSettingActivityCM openSettings(String camera) {
        MainActivityCM main = DevSettingTest.openList(ACCOUNT, camera);
        list(main).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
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
}
