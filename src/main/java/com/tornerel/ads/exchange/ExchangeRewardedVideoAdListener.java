/*
 * Adds video start, completion and reward events to the basic ad lifecycle callbacks.
 */
package com.tornerel.ads.exchange;

public interface ExchangeRewardedVideoAdListener extends ExchangeAdListener {
    void onVideoStart();

    void onVideoCompleted();

    void onRewarded(ExchangeRewardedVideoAd.RewardItem rewardItem);
}
