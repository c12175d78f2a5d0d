/*
 * Builds its four children in code: a title that takes the spare width, a value text, an arrow and
 * a switch, with the arrow and the switch shown one at a time. Attributes read at construction set
 * the title and whether the switch starts visible; setChecked and setOnCheckedChangeListener show
 * it later. The switch's own listener forwards every change to the row's listener, so setChecked
 * takes that listener away for its one call.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zaldefen.ulifeplus.StyleableAttrs;

/**
 * A settings row: title (android:text), a value text on the right, and either an arrow or a switch.
 * The switch shows when the tag says android:checkable="true" or once the row is given a checked
 * state or a listener. Only the user's change of the switch reaches the listener; setChecked, which
 * loads a state, does not.
 */
public class SettingItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView rightTextView;
    private final TextView indicatorView;
    private final Switch switchView;
    /**
     * Read at each switch change, so it can be set before or after setChecked.
     */
    private OnCheckedChangeListener listener;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels, e.g. 32 at density 2: horizontal padding 32, vertical padding 16 and
        // minimum height 96.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinimumHeight(padding * 3);
        // Index 0 is the title text and index 1 the checkable flag, which defaults to false, so
        // without it the arrow shows.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingItemView);
        CharSequence title = a.getText(0);
        boolean checkable = a.getBoolean(1, false);
        a.recycle();

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF212121);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF757575);
        addView(rightTextView);
        indicatorView = new TextView(context);
        indicatorView.setText("  >");
        indicatorView.setTextColor(0xFF9E9E9E);
        addView(indicatorView);
        switchView = new Switch(context);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(SettingItemView.this, isChecked);
                }
            }
        });
        addView(switchView);
        setSwitchVisible(checkable);
    }

    private void setSwitchVisible(boolean visible) {
        switchView.setVisibility(visible ? VISIBLE : GONE);
        indicatorView.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Setting any listener, even null, makes the switch visible and hides the arrow.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        setSwitchVisible(true);
    }

    /**
     * Hides the listener while the state is set, so a programmatic load is not reported as a user
     * change; it is put back whether or not the state changed.
     */
    public void setChecked(boolean checked) {
        setSwitchVisible(true);
        OnCheckedChangeListener l = listener;
        listener = null;
        switchView.setChecked(checked);
        listener = l;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setRightTxtColor(int colorRes) {
        rightTextView.setTextColor(getResources().getColor(colorRes));
    }

    /** Shows or hides the arrow at the row's end. */
    public void setIvRightVisible(int visibility) {
        indicatorView.setVisibility(visibility);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SettingItemView view, boolean checked);
    }
}
