// Stand-in for the TorneRel core ad SDK (not served): the listener of an ad's load and show.
package com.tornerel.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
