package com.zaldefen.ulifeplus.util;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app's texts are shown in.
 */
public class LanguageUtil {

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /** e.g. "zh-CN" or "en". */
    public static String getLanguage(Locale locale) {
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }
}
