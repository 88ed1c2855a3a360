/*
 * Splash ad listener for SplashWhenFgActivity that logs the same analytics events as the startup
 * splash. A failure clears the handler and jumps on at once. A close defers the jump while the
 * activity is paused.
 */
package app.ui.callback;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.web.ibook.ui.activity.SplashWhenFgActivity;

import app.analytics.Analytics;

public class SplashFgAdListener implements AdListener {
    public final SplashWhenFgActivity activity;

    public SplashFgAdListener(SplashWhenFgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        Analytics.getInstance(activity).trackEvent("ad_i_openapp_show");
    }

    @Override
    public void onAdLoaded() {
        SplashWhenFgActivity.setAdRequestFinished(activity, true);
        SplashWhenFgActivity.getHandler(activity).removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        Analytics.getInstance(activity).trackEvent("ad_i_openapp_error");
        SplashWhenFgActivity.setAdRequestFinished(activity, true);
        // Unlike the startup splash listener, the failure path also clears the handler before
        // jumping.
        SplashWhenFgActivity.getHandler(activity).removeCallbacksAndMessages(null);
        SplashWhenFgActivity.jumpToNext(activity);
    }

    @Override
    public void onAdClosed() {

        // The jump is stored first as a pending task. If the activity is not paused, the task runs
        // at once and is cleared; otherwise it stays stored in the activity, so no navigation
        // happens while paused.
        SplashWhenFgActivity.setPendingJump(activity, new SplashFgJumpTask(this));
        if (!SplashWhenFgActivity.isPaused(activity)) {
            SplashWhenFgActivity.getPendingJump(activity).run();
            SplashWhenFgActivity.setPendingJump(activity, null);
        }
    }

    @Override
    public void onAdClicked() {
        Analytics.getInstance(activity).trackEvent("ad_i_openapp_click");
    }
}
