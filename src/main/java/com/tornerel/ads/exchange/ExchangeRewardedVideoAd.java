package com.tornerel.ads.exchange;

/**
 * Holds only the RewardItem type, which carries no fields.
 */
public class ExchangeRewardedVideoAd {

    /**
     * What a rewarded video pays out; the video listeners only pass it on.
     */
    public static class RewardItem {
    }
}
