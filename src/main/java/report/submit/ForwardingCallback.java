/*
 * Relays the outcome of a report post to the event cache. On success it queues a
 * CallbackNotifyTask, built from the cache and the stored callback, on the cache's executor and
 * then logs the result. On error it only logs the code.
 */
package report.submit;

import android.content.Context;

import com.tornerel.ads.core.api.utils.LogUtil;

import insight.ads.report.cache.CallbackNotifyTask;
import insight.ads.report.cache.EventCache;

public final class ForwardingCallback implements ReportClient.ResultCallback {
    public final Context context;
    public final EventCache.EventCacheCallback callback;

    public ForwardingCallback(Context context, EventCache.EventCacheCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        // The notify task is handed to the cache's own executor rather than run on the thread that
        // delivers this callback.
        EventCache eventCache = EventCache.getInstance(context);
        eventCache.executor.execute(new CallbackNotifyTask(eventCache, callback));
        LogUtil.d("Submitter", "the result is " + result);
    }

    @Override
    public void onError(int errorCode) {
        LogUtil.d("Submitter", "the error code is " + errorCode);
    }
}
