package ads.config;

import android.app.Activity;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

/**
 * Preloads ads by slot and shows a slot's reward video, telling the caller when it closes.
 */
public class AdHelper {
    /**
     * Only one callback is held. A second show before the first close replaces it, and that close
     * then goes to the newer callback.
     */
    public static ActionCallback currentCallback;

    public abstract static class ActionCallback {
        public abstract void onClose();
    }

    /** Preloads the interstitial of the launch slot. */
    public static void initAd(String unitId, Activity activity) {
        if (!TorneRelAdLoader.isInterstitialReady(unitId)) {
            TorneRelAdLoader.loadInterstitial(activity, unitId);
        }
    }

    /** Preloads the slot's reward video. */
    public static void preload(String slot, Activity activity) {
        if (!TorneRelAdLoader.isRewardedVideoReady(slot)) {
            // Each load gets its own listener bound to this slot, so its close preloads the same
            // slot.
            TorneRelAdLoader.loadRewardedVideo(activity, slot, new CloseListener(slot, activity));
        }
    }

    /** False, and a new preload, when the slot has no reward video ready. */
    public static boolean showRewardVideo(String slot, Activity activity, ActionCallback callback) {
        if (!TorneRelAdLoader.isRewardedVideoReady(slot)) {
            preload(slot, activity);
            return false;
        }
        // Set before the show, so the close, which reads and clears it, finds it.
        currentCallback = callback;
        TorneRelAdLoader.showRewardedVideo(activity, slot);
        return true;
    }

    /** Passes a reward video's close to the callback of its show, then preloads the next. */
    public static class CloseListener implements RewardedVideoAdListener {
        public final String slot;
        public final Activity activity;

        public CloseListener(String slot, Activity activity) {
            this.slot = slot;
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // Read and cleared before calling, so a later close with no new show does not call the
            // same callback again.
            ActionCallback callback = currentCallback;
            currentCallback = null;
            if (callback != null) {
                callback.onClose();
            }
            // Runs after the callback, so the slot's next show finds a video ready or loading.
            preload(slot, activity);
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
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
        }

        @Override
        public void onRewardFailed() {
        }

        @Override
        public void onAdClicked() {
        }
    }
}
