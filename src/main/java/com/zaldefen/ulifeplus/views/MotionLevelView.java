package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

/**
 * Three-step level picker (low, medium, high = levels 0, 50, 100). A tap on a step selects it and
 * tells the listener; setLevel selects the step nearest the given level without telling it.
 */
public class MotionLevelView extends LinearLayout {
    private final TextView[] steps = new TextView[3];
    private int selected;
    private OnMotionLevelChangedListener listener;

    public MotionLevelView(Context context) {
        this(context, null);
    }

    public MotionLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int[] labels = getStepLabels();
        for (int i = 0; i < steps.length; i++) {
            final int index = i;
            steps[i] = new TextView(context);
            steps[i].setText(labels[i]);
            steps[i].setGravity(Gravity.CENTER);
            steps[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onLevelChanged(MotionLevelView.this, getLevel());
                    }
                }
            });
            addView(steps[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(0);
    }

    /** The level of each step above the one before. */
    protected int getStepSize() {
        return 50;
    }

    protected int[] getStepLabels() {
        return new int[]{R.string.views_level_low, R.string.views_level_medium, R.string.views_level_high};
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < steps.length; i++) {
            steps[i].setBackgroundColor(i == index ? 0xFF1E88E5 : 0xFFE0E0E0);
            steps[i].setTextColor(i == index ? 0xFFFFFFFF : 0xFF424242);
        }
    }

    public int getLevel() {
        return selected * getStepSize();
    }

    public void setLevel(int level) {
        int index = Math.round((float) level / getStepSize());
        select(Math.max(0, Math.min(steps.length - 1, index)));
    }

    public void setOnMotionLevelChangedListener(OnMotionLevelChangedListener listener) {
        this.listener = listener;
    }

    public interface OnMotionLevelChangedListener {
        void onLevelChanged(View v, int level);
    }
}
