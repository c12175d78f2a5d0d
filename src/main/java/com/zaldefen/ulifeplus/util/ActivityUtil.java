/*
 * Keeps the screens of the add-camera flow in one static list of weak references, so the list does
 * not keep them alive.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the running add-camera flow.
 */
public class ActivityUtil {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
