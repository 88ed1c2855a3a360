/*
 * Passes each FeedAdListener callback from the ad network to the matching notify method on its
 * NativeFeedAdapter. Per-feed deduplication and listener delivery happen there, and a null feed
 * takes the path without deduplication.
 */
package ads.lineitem;

import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

public class FeedAdListenerBridge implements FeedAdListener {

    public final NativeFeedAdapter adapter;

    public FeedAdListenerBridge(NativeFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(@Nullable Feed feed) {
        adapter.notifyAdClicked(feed);
    }

    @Override
    public void onAdClosed(@Nullable Feed feed) {
        adapter.notifyAdClosed(feed);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        adapter.notifyAdLoadFailed(error);
    }

    @Override
    public void onAdLoaded() {
        adapter.notifyAdLoaded();
    }

    @Override
    public void onAdShown(@Nullable Feed feed) {
        adapter.notifyAdShown(feed);
    }
}
