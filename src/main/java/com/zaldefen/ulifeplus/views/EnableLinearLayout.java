package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of controls that can be enabled or disabled all at once, children of children included.
 */
public class EnableLinearLayout extends LinearLayout {

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableAll() {
        setAllEnabled(this, true);
    }

    public void disableAll() {
        setAllEnabled(this, false);
    }

    private static void setAllEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setAllEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
