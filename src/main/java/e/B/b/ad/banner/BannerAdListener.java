/*
 * Forwards banner ad events back to the BannerAdManager that created it. Click, show and
 * load-failure callbacks each log an analytics event tagged with the manager's placement. A
 * successful load swaps the manager's native ad view into its container. The listener reads all of
 * this state through the manager's static getters.
 */
package e.B.b.ad.banner;

import android.widget.FrameLayout;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import app.analytics.Analytics;

public class BannerAdListener implements AdListener {
    public final BannerAdManager manager;

    public BannerAdListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked() {
        Analytics.getInstance(BannerAdManager.getContext(manager)).trackEventWithValue("click_req_banner_ad", BannerAdManager.getPlacement(manager));
    }

    @Override
    public void onAdShown() {
        Analytics.getInstance(BannerAdManager.getContext(manager)).trackEventWithValue("show_req_banner_ad", BannerAdManager.getPlacement(manager));
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        Analytics.getInstance(BannerAdManager.getContext(manager)).trackEventWithValue("error_req_banner_ad", BannerAdManager.getPlacement(manager));
    }

    @Override
    public void onAdLoaded() {
        // The container is held weakly; if the layout has been collected, or load has not set the
        // reference yet, the loaded ad is not shown.
        if (BannerAdManager.getContainer(manager) != null && BannerAdManager.getContainer(manager).get() != null) {
            BannerAdManager.getContainer(manager).get().removeAllViews();
            BannerAdManager.getContainer(manager).get().addView(BannerAdManager.getNativeAd(manager).getAdView());
        }
    }

    /**
     * Closing a banner needs no action here, and nothing is logged for it.
     */
    @Override
    public void onAdClosed() {

    }
}
