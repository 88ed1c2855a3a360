/*
 * Builds a feed-list ad with the library's small layout and requests it in the constructor, so
 * creating the object is what starts loading. The constructor wires in a FeedBannerListener, which
 * reads the container, list, display name and activity through the static getters and shows the ad
 * on load. destroy releases the list when the screen is done with it.
 */
package e.B.b.ad.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;

import java.lang.ref.WeakReference;

import app.analytics.Analytics;

public class FeedBannerManager {
    public Activity activity;
    public String adUnitId;
    public FeedAdListener listener;
    public FeedList feedList;
    public WeakReference<FrameLayout> container;
    public String displayName = "";

    public FeedBannerManager(Activity activity, FrameLayout container, String adUnitId) {
        this.listener = new FeedBannerListener(this);
        this.container = new WeakReference<>(container);
        this.feedList = new FeedList(activity);
        this.activity = activity;
        // Only this placeholder unit id gets a display name; any other id, or null, leaves it
        // empty for the analytics events.
        if (adUnitId != null && adUnitId.equals("YOUR_AD_UNIT_ID")) {
            this.displayName = "示例阅读_书架_Banner";
        }

        this.adUnitId = adUnitId;
        // The activity serves as the context for the SDK's permission request.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this.activity);
        this.feedList.setAdUnitId(adUnitId);
        NativeAdLayout smallLayout = NativeAdLayout.getSmallLayout();
        this.feedList.setNativeAdLayout(smallLayout);
        this.feedList.setAdListener(this.listener);
        // Runs last, after the unit id, layout and listener are set, so the load result reaches
        // the listener.
        this.requestAd();
    }

    public static WeakReference<FrameLayout> getContainer(FeedBannerManager manager) {
        return manager.container;
    }

    public static FeedList getFeedList(FeedBannerManager manager) {
        return manager.feedList;
    }

    public static String getDisplayName(FeedBannerManager manager) {
        return manager.displayName;
    }

    public static Activity getActivity(FeedBannerManager manager) {
        return manager.activity;
    }

    public void requestAd() {
        // Skips both the request and its analytics event while an ad is already loaded.
        if (!this.feedList.isReady()) {
            Analytics.getInstance(this.activity).trackEventWithValue("req_banner_ad", this.displayName);
            this.feedList.loadAd();
        }
    }

    public void destroy() {
        if (this.feedList != null) {
            this.feedList.destroy();
        }

    }
}
