package insight.ads.report.cache;

/** Tells a cache callback, in order with the cache's other work. */
public class CallbackNotifyTask implements Runnable {
    public final EventCache cache;
    public final EventCache.EventCacheCallback callback;

    public CallbackNotifyTask(EventCache cache, EventCache.EventCacheCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Queued on the cache's executor, this runs after every task queued before it. A null
        // callback is skipped.
        if (callback != null) {
            callback.onNotify();
        }
    }
}
