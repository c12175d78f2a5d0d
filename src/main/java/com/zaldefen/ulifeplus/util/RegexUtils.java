package com.zaldefen.ulifeplus.util;

import java.util.regex.Pattern;

/**
 * Pattern checks of the account screens.
 */
public class RegexUtils {

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }

    /** Second name of isMatch. */
    public static boolean matches(String regex, CharSequence input) {
        return isMatch(regex, input);
    }

    /**
     * Level 1: 6 to 32 characters without spaces. Level 2 also needs at least one letter and one
     * digit.
     */
    public static boolean isValidPassword(String password, int level) {
        if (password == null || !isMatch("^\\S{6,32}$", password)) {
            return false;
        }
        return level < 2 || (isMatch(".*[A-Za-z].*", password) && isMatch(".*[0-9].*", password));
    }
}
