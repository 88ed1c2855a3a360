package lib.app.main.core.stat;

import android.content.Context;

import java.util.Map;

import app.analytics.Analytics;

/** Sends a keyed report (an ad's network, unit, type and advertiser) as an event. */
public class StatReporter {

    public static void report(Context context, String key, Map<String, String> data) {
        // The key becomes the event name, and data becomes its parameters.
        Analytics.getInstance(context).trackEventWithParams(key, data);
    }
}
