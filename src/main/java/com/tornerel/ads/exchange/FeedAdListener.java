/*
 * Receives a batch of feed ads in one call, or the reason the load failed.
 */
package com.tornerel.ads.exchange;

import java.util.List;

public interface FeedAdListener {
    void onAdLoaded(List<ExchangeFeedAd.FeedAdData> ads);

    void onAdFailedToLoad(ExchangeAdError error);
}
