/*
 * Shows a date-picker dialog limited to a range and, on confirm, reports the chosen day at
 * midnight as text. The constructor parses both range ends once. showDate builds a fresh picker
 * and dialog on every call and reads the cancelable and title flags at that moment, so the setters
 * take effect only if called before showDate. The listener is called only from the confirm button.
 */
package com.zaldefen.ulifeplus.views.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import co.jp.kkcustom.carecam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a day between a first and a last date ("yyyy-MM-dd HH:mm"); OK hands the picked day to
 * the listener as "yyyy-MM-dd HH:mm" (time 00:00).
 */
public class DateSelectDialog {
    /**
     * Parses the range ends and formats the result; Locale.US keeps digits and separators fixed
     * whatever the device locale.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /**
     * Used only to parse the day given to showDate.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final Context context;
    private final DateSelectListener listener;
    private final Date startDate;
    private final Date endDate;
    private boolean cancelable = true;
    private boolean titleVisible = true;

    /**
     * A malformed range end falls back to the current time through parse.
     */
    public DateSelectDialog(Context context, DateSelectListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        this.startDate = parse(dateTimeFormat, startDate);
        this.endDate = parse(dateTimeFormat, endDate);
    }

    /**
     * Returns the current time instead of failing when the text does not match the pattern.
     */
    private static Date parse(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
    }

    /**
     * Opens the dialog at the given day ("yyyy-MM-dd").
     */
    public void showDate(String date) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based like the picker's month, so the fields pass straight
        // through.
        calendar.setTime(parse(dateFormat, date));
        final DatePicker picker = new DatePicker(context);
        picker.setMinDate(startDate.getTime());
        picker.setMaxDate(endDate.getTime());
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // Hour and minute are zeroed, but seconds stay from getInstance; the
                        // pattern stops at minutes, so they never show. Month index 2 formats as
                        // "03".
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0);
                        listener.onDateSelected(dateTimeFormat.format(picked.getTime()));
                    }
                });
        if (titleVisible) {
            // The title is the caller's text as given, not reformatted.
            builder.setTitle(date);
        }
        builder.show();
    }

    public interface DateSelectListener {
        void onDateSelected(String choiceDate);
    }
}
