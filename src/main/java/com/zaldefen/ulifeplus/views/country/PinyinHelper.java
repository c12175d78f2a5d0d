package com.zaldefen.ulifeplus.views.country;

import android.icu.text.Transliterator;

import java.nio.charset.StandardCharsets;

/**
 * Chinese text helpers for the country list, on the platform's ICU transliteration.
 */
public class PinyinHelper {
    private static Transliterator toLatin;

    /** Whether the UTF-8 text holds a Chinese character. */
    public static boolean containsChinese(byte[] utf8) {
        String text = new String(utf8, StandardCharsets.UTF_8);
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** The text with its Chinese characters written in pinyin without tones or spaces ("中国" gives "zhongguo"). */
    public static synchronized String toPinyin(String text) {
        if (!containsChinese(text.getBytes(StandardCharsets.UTF_8))) {
            return text;
        }
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toLatin.transliterate(text).replace(" ", "");
    }
}
