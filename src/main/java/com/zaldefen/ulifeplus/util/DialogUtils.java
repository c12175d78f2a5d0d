/*
 * Builds dialogs, shows them at once and returns them for the caller to keep or dismiss. The
 * resource-id showDialog turns each button id into text, with -1 becoming null. It then hands off
 * to the string showDialog, which adds only the buttons whose text is not null.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's plain dialogs: a progress dialog and a message dialog with up to three buttons.
 */
public class DialogUtils {

    /** Shows a progress dialog with an optional text; the caller dismisses it. */
    public static Dialog showProgress(Context context, String text) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        // Padding is in raw pixels, not dp, so it looks smaller on dense screens.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setPadding(32, 0, 0, 0);
            // A new LinearLayout is horizontal, so the text sits to the right of the spinner, 32
            // px away.
            layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(layout);
        // Back and outside touches can't close it; only the caller's dismiss ends it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** A button whose text resource is -1 is left out. */
    public static Dialog showDialog(Context context, int titleRes, int msgRes, boolean cancelable,
                                    int negativeRes, DialogInterface.OnClickListener negative,
                                    int neutralRes, DialogInterface.OnClickListener neutral,
                                    int positiveRes, DialogInterface.OnClickListener positive, int theme) {
        // The message comes first here because the string overload takes it before the title.
        // Title and message ids get no -1 check, so both must name real strings.
        return showDialog(context, context.getString(msgRes), context.getString(titleRes), cancelable,
                text(context, negativeRes), negative, text(context, neutralRes), neutral,
                text(context, positiveRes), positive);
    }

    /** A button whose text is null is left out. */
    public static Dialog showDialog(Context context, String msg, String title, boolean cancelable,
                                    String negative, DialogInterface.OnClickListener negativeListener,
                                    String neutral, DialogInterface.OnClickListener neutralListener,
                                    String positive, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable);
        // A listener may be null; its button then just closes the dialog.
        if (negative != null) builder.setNegativeButton(negative, negativeListener);
        if (neutral != null) builder.setNeutralButton(neutral, neutralListener);
        if (positive != null) builder.setPositiveButton(positive, positiveListener);
        return builder.show();
    }

    private static String text(Context context, int resId) {
        // For example, text(context, -1) gives null, which the string showDialog reads as "leave
        // this button out".
        return resId == -1 ? null : context.getString(resId);
    }
}
