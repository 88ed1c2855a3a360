/*
 * Loads one feed-list ad and shows its view in a given layout. Both load overloads store the unit
 * id and a weak reference to the container, then call initFeedList. initFeedList builds the
 * FeedList with a count of one, network configs, a medium layout and a FeedListener, and starts
 * loading. FeedListener fills feeds and adView from the result and places the view, reaching that
 * state through the static accessors. loadAd can be called again later to refresh once the list
 * exists.
 */
package e.B.b.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.mediation.networkconfig.TikTokExpressFeedListConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeedAdManager {
    public String adUnitId;
    public WeakReference<FrameLayout> container;
    public FeedList feedList;
    /**
     * Copy of the last loaded feeds; FeedListener clears and refills it on each success and clears
     * it on failure.
     */
    public List<Feed> feeds = new ArrayList<>();
    /**
     * View of the first loaded feed, set by FeedListener through setAdView; null until a load
     * succeeds.
     */
    public View adView = null;

    public void load(Activity activity, FrameLayout container, String adUnitId) {
        this.container = new WeakReference<>(container);
        this.adUnitId = adUnitId;
        // Passing null makes initFeedList fall back to its default network config.
        this.initFeedList(activity, null);
    }

    public void load(Activity activity, FrameLayout container, String adUnitId, NetworkConfigs networkConfigs) {
        this.container = new WeakReference<>(container);
        this.adUnitId = adUnitId;
        this.initFeedList(activity, networkConfigs);
    }

    public final void initFeedList(final Activity activity, NetworkConfigs networkConfigs) {
        this.feedList = new FeedList(activity);
        this.feedList.setAdUnitId(this.adUnitId);
        // Only one ad is requested, which matches FeedListener showing just the first feed.
        this.feedList.setCount(1);
        if (networkConfigs == null) {
            NetworkConfigs.Builder configBuilder = NetworkConfigs.Builder();
            // Without caller configs, the express feed config is built with an accepted size of
            // zero by zero.
            TikTokExpressFeedListConfig config = TikTokExpressFeedListConfig.Builder().setExpressViewAcceptedSize(0.0F, 0.0F).build();
            configBuilder.addConfig(config);
            this.feedList.setNetworkConfigs(configBuilder.build());
        } else {
            this.feedList.setNetworkConfigs(networkConfigs);
        }

        // Uses the library's medium layout with its interactive area set to All.
        NativeAdLayout nativeAdLayout = NativeAdLayout.getMediumLayout().setInteractiveArea(InteractiveArea.All());
        this.feedList.setNativeAdLayout(nativeAdLayout);
        this.feedList.setAdListener(new FeedListener(this));
        this.loadAd();
    }

    public void loadAd() {
        // Does nothing until initFeedList has created the list.
        if (this.feedList != null) {
            this.feedList.loadAd();
        }
    }

    public static List<Feed> getFeeds(FeedAdManager manager) {
        return manager.feeds;
    }

    public static FeedList getFeedList(FeedAdManager manager) {
        return manager.feedList;
    }

    public static WeakReference<FrameLayout> getContainer(FeedAdManager manager) {
        return manager.container;
    }

    public static View getAdView(FeedAdManager manager) {
        return manager.adView;
    }

    /**
     * Returns the view it stored so the caller can use the assignment inline.
     */
    public static View setAdView(FeedAdManager manager, View view) {
        manager.adView = view;
        return view;
    }
}
