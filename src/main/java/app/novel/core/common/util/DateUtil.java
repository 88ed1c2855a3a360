package app.novel.core.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Days as "yyyy-MM-dd" text.
 */
public class DateUtil {
    public static final String PATTERN = "yyyy-MM-dd";

    public static String today() {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /** Whole units of unitMs from b to a; 0 when either text is not a date. */
    public static long diffUnits(String a, String b, long unitMs) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN);
            // Computes a minus b, truncated toward zero. unitMs 86400000 gives days, and a before
            // b gives a negative count.
            return (format.parse(a).getTime() - format.parse(b).getTime()) / unitMs;
        } catch (ParseException e) {
            return 0;
        }
    }
}
