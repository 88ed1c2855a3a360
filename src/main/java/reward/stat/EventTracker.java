package reward.stat;

import app.analytics.Analytics;
import e.B.b.ui.AppInitializer;

import java.util.HashMap;
import java.util.Map;

/**
 * The reward part's events, sent through the app's Analytics.
 */
public class EventTracker {
    /**
     * Public and not final, so assigning it changes what getInstance returns everywhere.
     */
    public static EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void init() {
        Analytics.init();
    }

    public Analytics analytics() {
        // Looked up on every call, so AppInitializer needs its context before the first event.
        return Analytics.getInstance(AppInitializer.getContext());
    }

    public void track(String event) {
        analytics().trackEvent(event);
    }

    public void track(String event, Map<String, String> params) {
        analytics().trackEventWithParams(event, params);
    }

    /** An event with one labelled group: the group is the parameter name, the label its value. */
    public void trackEvent(String event, String group, String label) {
        Map<String, String> params = new HashMap<>();
        params.put(group, label);
        track(event, params);
    }
}
