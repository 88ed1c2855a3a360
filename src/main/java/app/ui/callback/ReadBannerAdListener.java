/*
 * Handles banner results for the reading screen. On load it marks the banner as shown, makes the
 * container visible and hides the banner text, then places the banner if the ad SDK reports it
 * ready. Either way it clears the reload flag. On failure it posts ReadBannerRetryRunnable for 30
 * seconds later, and that runnable sets the reload flag back to true.
 */
package app.ui.callback;

import android.view.View;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.web.ibook.config.AdFreeManager;
import com.web.ibook.ui.activity.ReadActivity;

import app.client.core.module.config.adunit.AdUnitSelector;

public class ReadBannerAdListener implements AdListener {
    public final ReadBannerLoadConsumer loader;

    public ReadBannerAdListener(ReadBannerLoadConsumer loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        // The ad-free check is repeated when the ad arrives, so an ad that loads after the user
        // has become ad-free is never shown; only the reload flag is cleared.
        if (AdFreeManager.get().checkLocalIsFree()) {
            ReadActivity.setBannerReload(loader.activity, false);
            return;
        }
        loader.activity.isVipBannerShown = true;
        loader.activity.bannerContainer.setVisibility(View.VISIBLE);
        loader.activity.bannerTxt.setVisibility(View.INVISIBLE);
        if (TorneRelAdLoader.isBannerReady(AdUnitSelector.currentUnit.getBannerUnitId())) {
            TorneRelAdLoader.showBanner(AdUnitSelector.currentUnit.getBannerUnitId(), loader.activity.bannerContainer);
        }
        ReadActivity.setBannerReload(loader.activity, false);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        // 30 * 1000 gives a delay of 30000 ms. The retry does not load anything itself; it only
        // sets the reload flag to true.
        ReadActivity.getHandler(loader.activity).postDelayed(new ReadBannerRetryRunnable(this), 30 * 1000);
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
