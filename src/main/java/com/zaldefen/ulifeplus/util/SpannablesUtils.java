package com.zaldefen.ulifeplus.util;

import android.text.SpannableStringBuilder;
import android.view.View;

/**
 * Texts with tappable parts.
 */
public class SpannablesUtils {

    /** The texts one after the other, each running its listener when tapped. */
    public static SpannableStringBuilder buildClickable(String[] texts, View.OnClickListener[] listeners) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            builder.append(CommonUtils.makeLinkText(null, texts[i], listeners[i]));
        }
        return builder;
    }
}
