package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times as "yyyy-MM-dd HH:mm:ss" text.
 */
public class TimeFormatter {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String now() {
        return format(System.currentTimeMillis());
    }

    public static String format(long time) {
        // A new SimpleDateFormat per call, since one instance must not be shared between threads.
        // The device's default time zone applies.
        return new SimpleDateFormat(PATTERN).format(new Date(time));
    }

    /** (first - second) in milliseconds divided by unit; 0 when either text is not a time. */
    public static long getTimeDifference(String first, String second, int unit) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN);
            // Integer division truncates: 90000 ms with unit 60000 gives 1. A unit of 0 throws
            // ArithmeticException.
            return (format.parse(first).getTime() - format.parse(second).getTime()) / unit;
        } catch (ParseException e) {
            return 0;
        }
    }
}
