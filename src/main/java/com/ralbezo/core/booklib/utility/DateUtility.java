package com.ralbezo.core.booklib.utility;

import java.util.Date;

/**
 * Time distances used by the reading timer and the hide windows of ads and the float view.
 */
public class DateUtility {

    /**
     * Whole minutes between two epoch-millisecond times, as a decimal string. For example, 45
     * minutes and 30 seconds gives "45".
     */
    public static String getDistanceTime(long time1, long time2) {
        long diff = Math.abs(time2 - time1);
        long minutes = diff / (60 * 1000);
        return String.valueOf(minutes);
    }

    /**
     * Whole seconds from start until now.
     */
    public static int calLastedTime(Date start) {
        long diff = System.currentTimeMillis() - start.getTime();
        return (int) (diff / 1000);
    }
}
