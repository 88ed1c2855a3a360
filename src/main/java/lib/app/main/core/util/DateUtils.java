/*
 * Small date helpers that use the device's default calendar and time zone.
 */
package lib.app.main.core.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /** Re-reads the device's time zone, so day boundaries follow a zone change. */
    public static void refresh() {
        TimeZone.setDefault(null);
    }

    public static Date now() {
        return new Date();
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Both the year and the day-of-year are compared, so the same day number in two different
        // years never matches.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
