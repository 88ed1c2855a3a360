package core.reward.sdk.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /** The start of the current local day, in milliseconds: daily counts run from it. */
    public static long startOfToday() {
        // This uses the default time zone. At 15:30 local time, it returns today's 00:00:00.000
        // local.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatTime(long time, String pattern) {
        // A new formatter is made per call, since SimpleDateFormat is not safe to share across
        // threads. It uses the default zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
