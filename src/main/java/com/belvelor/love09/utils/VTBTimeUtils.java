package com.belvelor.love09.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    /** The time in milliseconds as text in the given SimpleDateFormat pattern, in the default time zone. */
    public static String formatDateTime(long mills, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(mills));
    }

    /** The current time in milliseconds. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
