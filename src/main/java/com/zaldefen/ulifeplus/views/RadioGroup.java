/*
 * Keeps one RadioButton checked among buttons nested anywhere below this layout. Once inflation
 * ends, attach walks the child tree and gives every RadioButton it finds the one shared listener,
 * noting any that starts checked. That listener records a newly checked button's id, walks the
 * tree again to uncheck the rest, then notifies the group's listener. check drives the same path
 * by checking the button itself, and only buttons present when inflation finishes are hooked.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit at any depth inside it (in rows or frames of their own).
 * Checking one unchecks the others and tells the listener.
 */
public class RadioGroup extends LinearLayout {
    /**
     * NO_ID until a button is checked; set by attach for a pre-checked button and by the shared
     * listener.
     */
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // The unchecks made by uncheckOthers come back here with isChecked false and stop, so
            // they neither recurse nor notify.
            if (!isChecked || button.getId() == checkedId) {
                return;
            }
            checkedId = button.getId();
            uncheckOthers(RadioGroup.this, button);
            if (listener != null) {
                listener.onCheckedChanged(RadioGroup.this, checkedId);
            }
        }
    };

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attach(this);
    }

    private void attach(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.isChecked()) {
                    checkedId = button.getId();
                }
                button.setOnCheckedChangeListener(buttonListener);
            } else if (child instanceof ViewGroup) {
                attach((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != keep) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }

    /**
     * Goes through the button's checked state so the shared listener records, unchecks and
     * notifies; an id not found as a RadioButton below this group is ignored.
     */
    public void check(int id) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
