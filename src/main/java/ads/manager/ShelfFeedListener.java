/*
 * Receives shelf feed events for a ShelfAdLoader: it stores loaded feeds on the loader, logs shows
 * and failures to analytics, and retries every failed load.
 */
package ads.manager;

import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

import app.analytics.Analytics;
import app.shared.lib.core.task.Scheduler;

public class ShelfFeedListener implements FeedAdListener {

    public final ShelfAdLoader loader;

    public ShelfFeedListener(ShelfAdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void onAdLoaded() {
        if (loader.feeds != null) {
            // The list held so far is emptied before the field is pointed at the list the FeedList
            // now returns.
            loader.feeds.clear();
        }
        loader.feeds = loader.feedList.getFeedList();
        // The callback is skipped when no feeds came back.
        if (loader.callback != null && loader.feeds != null && loader.feeds.size() > 0) {
            loader.callback.onFeedsLoaded(loader.feeds);
        }
    }

    @Override
    public void onAdShown(@Nullable Feed feed) {
        Analytics.getInstance(loader.context)
                .trackEvent("show_req_shelf_ad");
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        Analytics.getInstance(loader.context)
                .trackEvent("error_req_shelf_ad");
        // Each failure schedules one new load 5000 ms later, with no limit on the number of
        // attempts.
        Scheduler.postDelayed(() -> {
            loader.feedList.loadAd();
        }, 5000);
    }

    @Override
    public void onAdClicked(@Nullable Feed feed) {

    }

    @Override
    public void onAdClosed(@Nullable Feed feed) {

    }
}
