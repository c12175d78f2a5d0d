package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer layout whose content (the first child) slides along with the opening menu. release()
 * stops that.
 */
public class SlideMenu extends DrawerLayout {
    private final DrawerListener slideListener = new SimpleDrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            View content = getChildAt(0);
            if (content != null && content != drawerView) {
                // A drawer on the left pushes the content right, one on the right pushes it left.
                int gravity = ((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).gravity;
                int absGravity = GravityCompat.getAbsoluteGravity(gravity,
                        ViewCompat.getLayoutDirection(SlideMenu.this));
                int direction = (absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 1 : -1;
                content.setTranslationX(direction * drawerView.getWidth() * slideOffset);
            }
        }
    };

    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(slideListener);
    }

    public void release() {
        removeDrawerListener(slideListener);
    }
}
