package com.ralbezo.core.booklib.utility;

/**
 * One time stamp shared by every button: a call within 500 ms of the previous call counts as a
 * fast double click.
 */
public class FastClickUtility {
    private static long lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }
}
