/*
 * Handles the outcome of an encrypted report post. A success is only logged. An error logs the
 * code and, when the payload is non-empty, queues a CacheEntryTask on the event cache's executor
 * so the payload is stored.
 */
package report.submit;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.utils.LogUtil;

import insight.ads.report.cache.CacheEntryTask;
import insight.ads.report.cache.EventCache;

public final class RetryingCallback implements ReportClient.ResultCallback {
    public final Context context;
    public final String payload;

    public RetryingCallback(Context context, String payload) {
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.d("Submitter", "the result is " + result);
    }

    @Override
    public void onError(int errorCode) {
        LogUtil.d("Submitter", "the error code is " + errorCode);
        EventCache eventCache = EventCache.getInstance(context);
        if (!TextUtils.isEmpty(payload)) {
            eventCache.executor.execute(new CacheEntryTask(eventCache, payload));
        }
    }
}
