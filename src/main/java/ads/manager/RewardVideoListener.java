/*
 * Adapts the ad SDK's rewarded video events to RewardManager. Only the reward event does anything:
 * it calls the manager's dispatchReward, and every other event is ignored.
 */
package ads.manager;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

/**
 * reward video 事件回调
 */
public class RewardVideoListener implements RewardedVideoAdListener {
    public final RewardManager manager;

    public RewardVideoListener(RewardManager rewardManager) {
        manager = rewardManager;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        // The static helper calls dispatchReward, so only the manager's first callback hears of
        // the reward.
        RewardManager.triggerReward(manager);
    }

    @Override
    public void onRewardFailed() {

    }

    @Override
    public void onAdFailedToLoad(AdError adError) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }
}
