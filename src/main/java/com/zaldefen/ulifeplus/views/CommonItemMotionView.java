package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A settings row that groups the motion-recording items given in its layout.
 */
public class CommonItemMotionView extends LinearLayout {

    public CommonItemMotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
