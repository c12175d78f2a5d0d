package com.zaldefen.ulifeplus.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting, and the encoding of the stored account name: the name is mixed with the
 * formatted time it was stored at, so only that time turns it back.
 */
public class TimeUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(time));
    }

    public static String encodeUserName(String userName, String dateTime) {
        return Base64.encodeToString(mix(userName.getBytes(UTF8), dateTime), Base64.NO_WRAP);
    }

    public static String decodeUserName(String encoded, String dateTime) {
        try {
            return new String(mix(Base64.decode(encoded, Base64.NO_WRAP), dateTime), UTF8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Second name of encodeUserName, used when the account is stored at sign-up. */
    public static String buildAccountInfo(String account, String dateTime) {
        return encodeUserName(account, dateTime);
    }

    /** Second name of decodeUserName, used by the automatic login. */
    public static String sign(String encoded, String dateTime) {
        return decodeUserName(encoded, dateTime);
    }

    private static byte[] mix(byte[] data, String dateTime) {
        byte[] key = dateTime.getBytes(UTF8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
