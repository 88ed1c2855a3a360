/*
 * Relays each of an ad's five SDK listener callbacks, one to one, to the matching notify method of
 * the adapter it was built with, and passes a load failure's error through unchanged.
 */
package ads.lineitem;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/** Forwards a network's ad callbacks to the adapter's notify methods. */
public class AdListenerBridge implements AdListener {
    /**
     * The adapter every callback goes to, fixed at construction.
     */
    public final BaseLineItemAdapter adapter;

    public AdListenerBridge(BaseLineItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        adapter.notifyAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        adapter.notifyAdLoadFailed(error);
    }

    @Override
    public void onAdShown() {
        adapter.notifyAdShown();
    }

    @Override
    public void onAdClicked() {
        adapter.notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        adapter.notifyAdClosed();
    }
}
