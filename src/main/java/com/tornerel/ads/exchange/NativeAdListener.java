/*
 * Receives one loaded native ad's data, or the error that prevented loading it.
 */
package com.tornerel.ads.exchange;

public interface NativeAdListener {
    void onAdLoaded(ExchangeNativeAd.NativeAdData ad);

    void onAdFailedToLoad(ExchangeAdError error);
}
