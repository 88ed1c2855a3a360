/*
 * Reacts to the splash-screen ad. Shows, errors and clicks are logged as analytics events, and a
 * load or a failure marks the ad request finished. A failure or a close moves on to the next
 * screen unless skipJumpAfterAd is set.
 */
package app.ui.callback;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.web.ibook.ui.activity.SplashActivity;

import app.analytics.Analytics;

public class SplashAdListener implements AdListener {
    public final SplashActivity activity;
    /**
     * When true, neither a failure nor a close navigates onward, and the activity stays where it
     * is.
     */
    public final boolean skipJumpAfterAd;

    public SplashAdListener(SplashActivity activity, boolean skipJumpAfterAd) {
        this.activity = activity;
        this.skipJumpAfterAd = skipJumpAfterAd;
    }

    @Override
    public void onAdShown() {
        Analytics.getInstance(activity).trackEvent("ad_i_openapp_show");
    }

    @Override
    public void onAdLoaded() {
        SplashActivity.setAdRequestFinished(activity, true);
        // Clears every pending callback and message on the activity's handler, so nothing queued
        // there runs after the ad has loaded.
        SplashActivity.getHandler(activity).removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        SplashActivity.setAdRequestFinished(activity, true);
        Analytics.getInstance(activity).trackEvent("ad_i_openapp_error");
        if (!skipJumpAfterAd)
            SplashActivity.jumpToNext(activity);
    }

    @Override
    public void onAdClosed() {
        if (!skipJumpAfterAd)
            SplashActivity.jumpToNext(activity);
    }

    @Override
    public void onAdClicked() {
        Analytics.getInstance(activity).trackEvent("ad_i_openapp_click");
    }
}
