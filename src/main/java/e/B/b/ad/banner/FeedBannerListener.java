/*
 * Receives feed-list ad events for a FeedBannerManager. A failed load logs an analytics error
 * tagged with the manager's display name. A successful load puts the first feed's view into the
 * manager's container. Click, show and close events are ignored.
 */
package e.B.b.ad.banner;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

import app.analytics.Analytics;

public class FeedBannerListener implements FeedAdListener {
    public final FeedBannerManager manager;

    public FeedBannerListener(FeedBannerManager feedBannerManager) {
        this.manager = feedBannerManager;
    }

    @Override
    public void onAdClicked(@Nullable Feed feed) {
    }

    @Override
    public void onAdShown(@Nullable Feed feed) {
    }

    @Override
    public void onAdClosed(@Nullable Feed feed) {
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // Uses the same event name as BannerAdListener, so failures from both banner kinds are
        // counted together and told apart only by the tag value.
        Analytics.getInstance(FeedBannerManager.getActivity(manager)).trackEventWithValue("error_req_banner_ad", FeedBannerManager.getDisplayName(manager));
    }

    @Override
    public void onAdLoaded() {
        // Skips display when the weakly held container is unset or has been collected.
        if (FeedBannerManager.getContainer(manager) != null && FeedBannerManager.getContainer(manager).get() != null) {
            FeedBannerManager.getContainer(manager).get().removeAllViews();
            FeedBannerManager.getContainer(manager).get().addView(FeedBannerManager.getFeedList(manager).getFeedList().get(0).getView());
        }
    }
}
