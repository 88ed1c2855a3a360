/*
 * Keeps unsent ad report payloads as a string set in private preferences. getInstance creates one
 * cache per process. Adds queued as CacheEntryTask on the single-thread executor run one at a
 * time, and a payload added twice is kept once.
 */
package insight.ads.report.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Ad reports that could not be sent, kept in preferences for a later send. Its work runs in
 * order on one thread.
 */
public class EventCache {
    public interface EventCacheCallback {
        void onNotify();
    }

    private static EventCache instance;
    public final Executor executor = Executors.newSingleThreadExecutor();
    private final SharedPreferences prefs;

    private EventCache(Context context) {
        // Uses the application context, so the singleton doesn't hold on to whichever activity
        // created it.
        prefs = context.getApplicationContext().getSharedPreferences("insight_event_cache", Context.MODE_PRIVATE);
    }

    public static synchronized EventCache getInstance(Context context) {
        if (instance == null) {
            instance = new EventCache(context);
        }
        return instance;
    }

    public Set<String> getPayloads() {
        // Returns a copy, because the set that getStringSet returns must not be modified. add
        // changes this copy and writes the whole set back.
        return new HashSet<>(prefs.getStringSet("payloads", new HashSet<>()));
    }

    void add(String payload) {
        Set<String> payloads = getPayloads();
        payloads.add(payload);
        prefs.edit().putStringSet("payloads", payloads).apply();
    }
}
