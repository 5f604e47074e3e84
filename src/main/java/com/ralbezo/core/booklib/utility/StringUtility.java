package com.ralbezo.core.booklib.utility;

/**
 * Null-or-empty checks for strings.
 */
public class StringUtility {

    /**
     * False for null and for "".
     */
    public static boolean isNotNull(String str) {
        return str != null && !str.equals("");
    }

    /**
     * True for null and for "".
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.equals("");
    }
}
