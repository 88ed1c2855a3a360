/*
 * Turns rewarded video SDK events for one SingleRewardManager into calls on its weakly held
 * callback. Each event that acts first checks the manager's timedOut flag. Once TimeoutHandler has
 * reported a failure, later events are dropped until showOrLoad resets the flag. A load result
 * cancels the pending timeout and shows the ad, while reward, failure and close events dismiss the
 * loading state and report the outcome.
 */
package ads.manager;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import e.B.b.ui.AppInitializer;
import app.analytics.Analytics;
import app.util.Logger;

public class SingleRewardListener implements RewardedVideoAdListener {

    public final SingleRewardManager owner;

    public SingleRewardListener(SingleRewardManager singleRewardManager) {
        this.owner = singleRewardManager;
    }

    @Override
    public void onAdLoaded() {
        Analytics.getInstance(AppInitializer.getContext())
                .trackEventWithValue("stat_reward_singal", "onLoaded");
        Logger.info("RewardSingle", "reward onLoaded:");
        // Here the flag is read before the timeout message is removed, so an ad that loads after
        // the timeout fired is not shown.
        if (SingleRewardManager.isTimedOut(owner)) {
            return;
        }
        if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
            // Dismissing first ends the loading state that showOrLoad started with onLoading.
            SingleRewardManager.getCallbackRef(owner).get().onDismiss();
        }
        // Removing the timeout message here stops the 30 s timer from firing while the ad is on
        // screen.
        SingleRewardManager.clearTimeout(owner);
        try {
            // The callback is not null-checked here; an exception from a collected callback or
            // from showing is reported as a failure to the callback, if it is still there.
            TorneRelAdLoader.showRewardedVideo(SingleRewardManager.getCallbackRef(owner).get().getActivity(), SingleRewardManager.getPlacementId(owner));
        } catch (Exception ex) {
            if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
                SingleRewardManager.getCallbackRef(owner).get().onFailed();
            }
        }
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
        Analytics.getInstance(AppInitializer.getContext())
                .trackEventWithValue("stat_reward_singal", "onRewarded");
        Logger.info("RewardSingle", "reward onRewarded:");
        if (SingleRewardManager.isTimedOut(owner)) {
            return;
        }
        // The callback gets onDismiss and then onRewarded, and nothing happens if it has been
        // garbage-collected.
        if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
            SingleRewardManager.getCallbackRef(owner).get().onDismiss();
            SingleRewardManager.getCallbackRef(owner).get().onRewarded();
        }
    }

    @Override
    public void onRewardFailed() {
        Logger.info("RewardSingle", "reward onRewardFailed");
        // In the failure and close handlers the timeout message is removed before the flag is
        // read, so no timeout can fire after this point.
        SingleRewardManager.clearTimeout(owner);
        if (SingleRewardManager.isTimedOut(owner)) {
            return;
        }
        if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
            SingleRewardManager.getCallbackRef(owner).get().onDismiss();
            // A failed reward is reported as onDismiss followed by onFailed, the same pair that
            // TimeoutHandler sends.
            SingleRewardManager.getCallbackRef(owner).get().onFailed();
        }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        Logger.info("RewardSingle", "reward onAdFailedToLoad");
        SingleRewardManager.clearTimeout(owner);
        if (SingleRewardManager.isTimedOut(owner)) {
            return;
        }
        if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
            SingleRewardManager.getCallbackRef(owner).get().onDismiss();
            SingleRewardManager.getCallbackRef(owner).get().onFailed();
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        Logger.info("RewardSingle", "reward onAdClosed");
        SingleRewardManager.clearTimeout(owner);
        if (SingleRewardManager.isTimedOut(owner)) {
            return;
        }
        if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
            // Closing only calls onDismiss; no success or failure is reported here.
            SingleRewardManager.getCallbackRef(owner).get().onDismiss();
        }
    }
}
