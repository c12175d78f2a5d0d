package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;

import co.jp.kkcustom.carecam.R;

/**
 * The doorbell's three-step recording length picker (short, medium, long = levels 0, 10, 20).
 */
public class Door3MotionLevelView extends MotionLevelView {

    public Door3MotionLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getStepSize() {
        return 10;
    }

    @Override
    protected int[] getStepLabels() {
        return new int[]{R.string.views_duration_short, R.string.views_duration_medium, R.string.views_duration_long};
    }
}
