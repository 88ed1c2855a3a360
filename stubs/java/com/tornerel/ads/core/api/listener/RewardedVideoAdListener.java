// Stand-in for the TorneRel core ad SDK (not served): the listener of a rewarded video.
package com.tornerel.ads.core.api.listener;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;

public interface RewardedVideoAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded(RewardedVideoAd.RewardItem rewardItem);

    void onRewardFailed();

    void onAdClicked();

    void onAdClosed();
}
