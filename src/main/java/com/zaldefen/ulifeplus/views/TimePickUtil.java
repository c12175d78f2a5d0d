/*
 * Builds an AlertDialog around a row of NumberPicker wheels each time show is called. For ALLTYPE
 * and CHN a single wheel shows a list of labels; YEAR_MONTH_DAY gets three number wheels and any
 * other type two, all starting from a Calendar set by setDate or holding the time of construction.
 * OK reads the wheels back in deliver: a label goes to the option listener, while a date or time
 * is written into that same Calendar and handed to the time listener, so a later show starts from
 * the last pick.
 */
package com.zaldefen.ulifeplus.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import co.jp.kkcustom.carecam.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A picker dialog of wheels: a recording type, an NVR channel, a day, or an hour and minute. OK
 * hands the choice to the listener set for it (which may be set after show()).
 */
public class TimePickUtil {
    /**
     * Number of channel labels built, numbered 1 to CHANNELS.
     */
    private static final int CHANNELS = 4;

    public enum Type {
        /** Recording type: all, alarm, motion, scheduled. */
        ALLTYPE,
        /** NVR channel 1 to 4. */
        CHN,
        YEAR_MONTH_DAY,
        HOURS_MINS
    }

    private final Context context;
    private final Type type;
    /**
     * Shared by show, which reads the start values from it, and deliver, which writes the pick
     * back into it.
     */
    private final Calendar calendar = Calendar.getInstance();
    private boolean cyclic;
    private boolean cancelable = true;
    private OnTimePickListener onTimePickListener;
    private OnOptionPickListener onOptionPickListener;

    public TimePickUtil(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setDate(Date date) {
        calendar.setTime(date);
    }

    /** Whether the wheels run round from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Listeners are read when OK is tapped, while cyclic, cancelable and the date are read by
     * show, so those must be set before it.
     */
    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final List<NumberPicker> pickers = new ArrayList<>();
        final String[] options = getOptions();
        // A label wheel runs over indices 0 to length minus 1, so its value is the chosen label's
        // index.
        if (options != null) {
            pickers.add(addWheel(wheels, 0, options.length - 1, 0));
            pickers.get(0).setDisplayedValues(options);
        } else if (type == Type.YEAR_MONTH_DAY) {
            // The month wheel is 1-based while Calendar.MONTH is 0-based, hence the +1 here and
            // the -1 in deliver; the day wheel always offers 31.
            pickers.add(addWheel(wheels, 2000, 2100, calendar.get(Calendar.YEAR)));
            pickers.add(addWheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1));
            pickers.add(addWheel(wheels, 1, 31, calendar.get(Calendar.DAY_OF_MONTH)));
        } else {
            pickers.add(addWheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY)));
            pickers.add(addWheel(wheels, 0, 59, calendar.get(Calendar.MINUTE)));
        }
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setCancelable(cancelable)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // pickers and options are the ones this show built, so each dialog reads
                        // back its own wheels.
                        deliver(pickers, options);
                    }
                })
                .show();
    }

    /**
     * Zero width with weight 1 gives each wheel an equal share of the row.
     */
    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private String[] getOptions() {
        if (type == Type.ALLTYPE) {
            return new String[]{context.getString(R.string.views_type_all), context.getString(R.string.views_type_alarm),
                    context.getString(R.string.views_type_motion), context.getString(R.string.views_type_scheduled)};
        }
        if (type == Type.CHN) {
            String[] channels = new String[CHANNELS];
            for (int i = 0; i < CHANNELS; i++) {
                channels[i] = context.getString(R.string.views_channel, i + 1);
            }
            return channels;
        }
        // YEAR_MONTH_DAY and HOURS_MINS have no labels; null tells show and deliver to use number
        // wheels.
        return null;
    }

    private void deliver(List<NumberPicker> pickers, String[] options) {
        if (options != null) {
            int index = pickers.get(0).getValue();
            if (onOptionPickListener != null) {
                onOptionPickListener.onOptionPick(options[index], index, options[index], index);
            }
            return;
        }
        if (type == Type.YEAR_MONTH_DAY) {
            // Day 1 is set together with year and month so getActualMaximum reads the picked
            // month; the picked day is then capped, e.g. 31 in February 2023 becomes 28.
            calendar.set(pickers.get(0).getValue(), pickers.get(1).getValue() - 1, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(pickers.get(2).getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // Only hour, minute and second change; the date part stays as set or as last picked.
            calendar.set(Calendar.HOUR_OF_DAY, pickers.get(0).getValue());
            calendar.set(Calendar.MINUTE, pickers.get(1).getValue());
            calendar.set(Calendar.SECOND, 0);
        }
        if (onTimePickListener != null) {
            onTimePickListener.onTimePick(calendar.getTime());
        }
    }

    public interface OnTimePickListener {
        void onTimePick(Date date);
    }

    public interface OnOptionPickListener {
        /** The picked option's text and index, given twice (as the label and as the value). */
        void onOptionPick(String option, int index, String value, int valueIndex);
    }
}
