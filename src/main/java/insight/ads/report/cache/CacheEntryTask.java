/*
 * Queued on the EventCache executor, so adding a payload runs in order with the cache's other work
 * and off the caller's thread.
 */
package insight.ads.report.cache;

/** Keeps one unsent payload in the cache. */
public class CacheEntryTask implements Runnable {
    public final EventCache cache;
    public final String payload;

    public CacheEntryTask(EventCache cache, String payload) {
        this.cache = cache;
        this.payload = payload;
    }

    @Override
    public void run() {
        cache.add(payload);
    }
}
