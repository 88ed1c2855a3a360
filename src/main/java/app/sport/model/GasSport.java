package app.sport.model;

import android.widget.TextView;

/**
 * A timed sport task of the gas station, keyed by its title. state: 1 not started, 2 counting
 * down, 3 reward ready; date is "yyyy-MM-dd"; startTime in milliseconds, 0 when not started.
 */
public class GasSport {
    public String title;
    public int iconRes;
    public int minutes;
    public int coins;
    public int state;
    public String date;
    public String extra;
    /**
     * Check state before using startTime, as it stays 0 until the task starts.
     */
    public long startTime;
    /** The task's coin label on screen; not stored. */
    public transient TextView coinView;
}
