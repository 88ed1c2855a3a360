/*
 * Shows a rewarded video for one placement on request, loading it first when none is ready and
 * giving up after a timeout. showOrLoad resets the timed-out flag, then either shows at once or
 * starts a load with SingleRewardListener and arms a 30 s message on TimeoutHandler. Whichever
 * arrives first, the load result or the timeout, decides what the callback hears. The callback is
 * held weakly, and the static accessors let the listener and handler read and change this shared
 * state.
 */
package ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import e.B.b.ui.AppInitializer;
import app.analytics.Analytics;
import app.util.Logger;
import app.client.core.module.config.adunit.AdUnitSelector;

import java.lang.ref.WeakReference;

public class SingleRewardManager {
    public interface SingleRewardCallback {
        void onFailed();

        Activity getActivity();

        void onRewarded();

        void onLoading();

        void onDismiss();
    }

    /**
     * The initializer runs before the constructor body, which always replaces it with the
     * argument.
     */
    public String placementId = AdUnitSelector.currentUnit.getRewardVideoUnitId();
    public final WeakReference<SingleRewardCallback> callbackRef;
    /**
     * Message code shared with TimeoutHandler, which acts only on messages with this what value.
     */
    public int timeoutMessageId = 1;
    public boolean timedOut = false;
    public Handler timeoutHandler;
    public long timeoutMillis = 30000;
    public RewardedVideoAdListener adListener;

    public SingleRewardManager(String placementId, SingleRewardCallback callback) {
        this.placementId = placementId;
        this.timeoutHandler = new TimeoutHandler(this, Looper.getMainLooper());
        this.adListener = new SingleRewardListener(this);
        this.callbackRef = new WeakReference<>(callback);
    }

    public static int getMessageId(SingleRewardManager owner) {
        return owner.timeoutMessageId;
    }

    public static boolean isTimedOut(SingleRewardManager owner) {
        return owner.timedOut;
    }

    public static WeakReference<SingleRewardCallback> getCallbackRef(SingleRewardManager owner) {
        return owner.callbackRef;
    }

    public static void clearTimeout(SingleRewardManager owner) {
        owner.removeTimeoutMessage();
    }

    public static String getPlacementId(SingleRewardManager owner) {
        return owner.placementId;
    }

    public static boolean setTimedOut(SingleRewardManager owner, boolean timedOut) {
        owner.timedOut = timedOut;
        return timedOut;
    }

    public void showOrLoad() {
        this.timedOut = false;
        // Nothing happens when the callback has been collected. A timeout left from an earlier
        // call is removed before the new request.
        if (callbackRef != null && callbackRef.get() != null) {
            removeTimeoutMessage();
            callbackRef.get().onLoading();
            Analytics.getInstance(AppInitializer.getContext())
                    .trackEventWithValue("stat_reward_singal", "request");
            if (TorneRelAdLoader.isRewardedVideoReady(this.placementId)) {
                Logger.info("RewardSingle", "playReward to show");
                TorneRelAdLoader.showRewardedVideo(callbackRef.get().getActivity(), this.placementId);
            } else {
                Logger.info("RewardSingle", "playReward to load");
                TorneRelAdLoader.loadRewardedVideo(callbackRef.get().getActivity(), this.placementId, adListener);
                // Only the load path is timed; an ad that was already ready is shown with no
                // timer.
                timeoutHandler.sendEmptyMessageDelayed(timeoutMessageId, timeoutMillis);
            }
        }
    }

    public final void removeTimeoutMessage() {
        if (this.timeoutHandler != null && this.timeoutHandler.hasMessages(timeoutMessageId)) {
            this.timeoutHandler.removeMessages(timeoutMessageId);
        }
    }
}
