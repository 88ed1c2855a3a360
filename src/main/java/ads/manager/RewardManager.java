/*
 * Application-wide singleton that keeps a rewarded video preloaded by polling through a Handler
 * and forwards a granted reward to the first registered callback. The constructor queues the first
 * check after 1 s. Each handled message loads if no ad is ready and queues the next check 10 s
 * later, so polling goes on for the life of the process. RewardVideoListener calls back into
 * dispatchReward when the SDK reports a reward.
 */
package ads.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;

import app.util.Logger;
import app.client.core.module.config.adunit.AdUnitSelector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * reward video 广告管理
 */
public class RewardManager implements Handler.Callback {
    public interface RewardCallback {
        void onReward();
    }

    public static RewardManager instance;

    public List<String> rewardIds = new ArrayList<>();
    public List<Object> pendingObjects = new ArrayList<>();
    public Set<String> pendingIds = new HashSet<>();
    public int maxRetries = 3;

    public ArrayList<RewardCallback> callbacks;
    public Handler handler;
    public boolean loading = false;
    public Context context;
    public RewardedVideoAd rewardedVideoAd;

    public RewardManager(Context context) {
        // The application context is stored so the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
        rewardIds.add("coin_V_reward1");
        rewardIds.add("coin_V_reward2");
        this.handler = new Handler(this);
        this.callbacks = new ArrayList<>();
        this.rewardedVideoAd = new RewardedVideoAd(this.context);
        scheduleRetry(true);
    }

    /**
     * Both this method and initInstance lock on the class, so concurrent first calls create only
     * one instance.
     */
    public static RewardManager getInstance(Context context) {
        synchronized (RewardManager.class) {
            if (instance == null) initInstance(context);
        }
        return instance;
    }

    public static void triggerReward(RewardManager manager) {
        manager.dispatchReward();
    }

    /**
     * Only the first callback in the list is notified, and anything it throws is caught and
     * dropped. With an empty list the reward reaches nobody.
     */
    public final void dispatchReward() {
        Logger.debug("RewardManager", "");
        if (callbacks != null && callbacks.size() > 0) {
            try {
                callbacks.get(0).onReward();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null && msg.what == 10001) {
            loadRewardAd();
            scheduleRetry(false);
            return true;
        }
        return false;
    }

    public static void initInstance(Context context) {
        synchronized (RewardManager.class) {
            if (instance == null) {
                instance = new RewardManager(context);
            }
        }
    }

    /**
     * At most one poll message is queued, because the call is ignored while one is pending. The
     * first delay is 1000 ms and later ones are 10000 ms.
     */
    public final void scheduleRetry(boolean first) {
        if (handler == null || handler.hasMessages(10001)) {
            return;
        }
        handler.sendEmptyMessageDelayed(10001, first ? 1000 : 10000);
    }

    public final void loadRewardAd() {
        if (isRewardReady()) return;
        rewardedVideoAd.setAdUnitId(AdUnitSelector.currentUnit.getRewardVideoUnitId());
        rewardedVideoAd.setAdListener(new RewardVideoListener(this));
        rewardedVideoAd.loadAd();
    }

    public boolean isRewardReady() {
        return rewardedVideoAd.isReady();
    }
}
