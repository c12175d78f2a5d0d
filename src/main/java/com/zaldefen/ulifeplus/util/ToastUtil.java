package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts: plain text, text at a given gravity, and an icon above a text of a given size. A
 * duration of Toast.LENGTH_LONG or more (for example 5000 ms) shows the long toast.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, length(duration)).show();
    }

    public static void show(Context context, int textRes, int duration) {
        show(context, context.getString(textRes), duration);
    }

    public static void show(Context context, CharSequence text, int duration, int gravity) {
        Toast toast = Toast.makeText(context, text, length(duration));
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Shows the icon above the text, centred, with the text size of the given dimension.
     */
    public static void show(Context context, int iconRes, CharSequence text, int textSizeRes) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xCC000000);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSizeRes));
        layout.addView(textView);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showWithIcon(Context context, int iconRes, CharSequence text, int textSizeRes) {
        show(context, iconRes, text, textSizeRes);
    }

    public static void showToast(Context context, int iconRes, CharSequence text, int textSizeRes) {
        show(context, iconRes, text, textSizeRes);
    }

    private static int length(int duration) {
        return duration >= Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }
}
