/*
 * Callbacks for one ad's lifecycle, from the load result through showing, clicks and closing.
 */
package com.tornerel.ads.exchange;

public interface ExchangeAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(ExchangeAdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
