package app.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * The pending sign reminder: clear() takes the reminder notification down once the reminder has
 * been answered.
 */
public class SignReminderHelper {
    /**
     * The reminder notification must be posted under this id for clear() to reach it.
     */
    public static final int NOTIFICATION_ID = 1001;

    public final Context context;

    public SignReminderHelper(Context context) {
        // Keeps the application context, so a helper that outlives an activity does not hold on to
        // it.
        this.context = context.getApplicationContext();
    }

    public static SignReminderHelper get(Context context) {
        return new SignReminderHelper(context);
    }

    public void clear() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
