// Stand-in for the view animation library: animate(view).translationY(from, to).duration(ms).start().
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
    private final View view;
    private float[] translationY;
    private long duration = 3000;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationY(float... values) {
        translationY = values;
        return this;
    }

    public ViewAnimator duration(long ms) {
        duration = ms;
        return this;
    }

    public ViewAnimator start() {
        if (translationY != null) {
            ObjectAnimator.ofFloat(view, "translationY", translationY).setDuration(duration).start();
        }
        return this;
    }
}
