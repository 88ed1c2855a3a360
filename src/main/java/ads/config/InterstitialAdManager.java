/*
 * Creates interstitial and native ad handles for ad-unit ids. Each handle registers itself as the
 * SDK listener of the ad it wraps, so load callbacks update its own fields. An interstitial handle
 * records when it loaded or failed, and refuses to show once it has failed, been shown or grown
 * older than EXPIRE_MS. A native handle loads a one-entry feed list when it is built. It places
 * the feed's view at once, or remembers a container to fill when loading ends.
 */
package ads.config;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.utils.ScreenUtil;

import java.util.List;

/**
 * Loads interstitials and native ads (one-feed lists of the core SDK) for placements, and hands
 * them out as handles that show once loaded.
 */
public class InterstitialAdManager {
    /** A loaded interstitial is shown within this time, or loaded again. */
    public static final long EXPIRE_MS = 30 * 60 * 1000;
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loading starts before the handle is returned, so the caller later checks isLoaded or calls
     * show on it; each call builds a new InterstitialAd.
     */
    public Ad load(Activity activity, String unitId) {
        Ad ad = new Ad(activity, unitId);
        ad.interstitial.loadAd();
        return ad;
    }

    /** Starts loading a native ad; widthDp 0 or less fills the container's width. */
    public NativeAdHandle getNativeAd(Context context, String placementId, NativeAdConfig config, int widthDp) {
        return new NativeAdHandle(context, placementId, config, widthDp);
    }

    /** Shows the placement's native ad in the container once it is loaded. */
    public NativeAdHandle show(Activity activity, String placementId, ViewGroup container, NativeAdConfig config) {
        NativeAdHandle handle = getNativeAd(activity, placementId, config, 0);
        handle.render(container);
        return handle;
    }

    /**
     * loadedAt stays 0 until onAdLoaded; failed and shown are never reset, so a failed or shown
     * handle stays expired and a fresh one must come from load.
     */
    public static class Ad implements AdListener {
        public final InterstitialAd interstitial;
        public long loadedAt;
        public boolean failed;
        public boolean shown;

        public Ad(Activity activity, String unitId) {
            interstitial = new InterstitialAd(activity);
            interstitial.setAdUnitId(unitId);
            interstitial.setAdListener(this);
        }

        public boolean isLoaded() {
            return interstitial.isReady();
        }

        /** Failed, shown, or loaded too long ago. */
        public boolean isExpired() {
            // While loadedAt is 0, only the flags count; e.g. loaded at t and checked at t +
            // 1,800,001 ms, the age exceeds EXPIRE_MS (30 × 60 × 1000), so the ad reads as
            // expired.
            return failed || shown || loadedAt > 0 && System.currentTimeMillis() - loadedAt > EXPIRE_MS;
        }

        public boolean show(Activity activity) {
            if (!isLoaded() || isExpired()) {
                return false;
            }
            // Set before the SDK call, so a second show on this handle returns false.
            shown = true;
            interstitial.show();
            return true;
        }

        @Override
        public void onAdLoaded() {
            loadedAt = System.currentTimeMillis();
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
            failed = true;
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }
    }

    /**
     * feed stays null until onAdLoaded takes the list's first entry; pendingContainer holds the
     * container render was given before then.
     */
    public static class NativeAdHandle implements FeedAdListener {
        public final FeedList feedList;
        public final NativeAdConfig config;
        public final int widthDp;
        public Feed feed;
        public boolean shown;
        public ViewGroup pendingContainer;

        public NativeAdHandle(Context context, String placementId, NativeAdConfig config, int widthDp) {
            this.config = config;
            this.widthDp = widthDp;
            feedList = new FeedList(context);
            feedList.setAdUnitId(placementId);
            feedList.setCount(1);
            if (config != null) {
                feedList.setNativeAdLayout(config.layout);
            }
            feedList.setAdListener(this);
            // The listener is set before loading starts, so the load callback reaches this handle.
            feedList.loadAd();
        }

        public boolean isReady() {
            // shown changes only through onShown, so the caller must report that the ad was used.
            return feed != null && !shown;
        }

        /** Puts the ad's view into the container, if loaded. */
        public void show(ViewGroup container) {
            if (feed == null) {
                return;
            }
            View view = feed.getView();
            // A view can have only one parent, so it is detached from an earlier container first;
            // otherwise addView would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            // e.g. widthDp 300 becomes dp2px(300) pixels, while 0 or less gives MATCH_PARENT; the
            // height always wraps the content.
            int width = widthDp > 0 ? ScreenUtil.dp2px(container.getContext(), widthDp) : ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /** Shows the ad in the container now, or as soon as it loads. */
        public void render(ViewGroup container) {
            if (feed != null) {
                show(container);
            } else {
                // Only the latest container is kept; a second render before the load finishes
                // replaces it.
                pendingContainer = container;
            }
        }

        public void onShown() {
            shown = true;
        }

        @Override
        public void onAdLoaded() {
            List<Feed> feeds = feedList.getFeedList();
            // An empty list leaves feed null, so the pending show returns without adding a view,
            // yet the pending container is still cleared.
            feed = feeds.isEmpty() ? null : feeds.get(0);
            if (pendingContainer != null) {
                show(pendingContainer);
                pendingContainer = null;
            }
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
        }

        @Override
        public void onAdShown(Feed feed) {
        }

        @Override
        public void onAdClicked(Feed feed) {
        }

        @Override
        public void onAdClosed(Feed feed) {
        }
    }
}
