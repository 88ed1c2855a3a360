/*
 * Listens to the reading screen's interstitial ad. Every callback except close is empty; on close
 * it asks the activity's interstitial ad to load again, so another ad can be ready for the next
 * showing.
 */
package app.ui.callback;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.web.ibook.ui.activity.ReadActivity;

public class ReadAdCloseListener implements AdListener {

    public final ReadActivity activity;

    public ReadAdCloseListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(AdError error) {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        ReadActivity.getInterstitialAd(activity).loadAd();
    }
}
