// Stand-in for the animation helper library: a float property animation of a view.
package sdk.anim.core;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator2 {
    private final ObjectAnimator animator;

    private ViewAnimator2(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static ViewAnimator2 ofFloat(View view, String property, float... values) {
        return new ViewAnimator2(ObjectAnimator.ofFloat(view, property, values));
    }

    public ViewAnimator2 setDuration(long ms) {
        animator.setDuration(ms);
        return this;
    }

    public void start() {
        animator.start();
    }
}
