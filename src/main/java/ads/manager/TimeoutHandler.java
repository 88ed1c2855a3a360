/*
 * Main-thread handler that turns SingleRewardManager's timeout message into a failure report to
 * its callback.
 */
package ads.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import e.B.b.ui.AppInitializer;
import app.analytics.Analytics;
import app.util.Logger;

public class TimeoutHandler extends Handler {
    public final SingleRewardManager owner;

    public TimeoutHandler(SingleRewardManager owner, Looper mainLooper) {
        // Bound to the main looper, so handleMessage and the callback calls run on the UI thread.
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == SingleRewardManager.getMessageId(owner)) {
            //notify callback this ads timeout return
            SingleRewardManager.setTimedOut(owner, true);
            if (SingleRewardManager.getCallbackRef(owner) != null && SingleRewardManager.getCallbackRef(owner).get() != null) {
                Logger.info("RewardSingle", "请求超时");
                Analytics.getInstance(AppInitializer.getContext())
                        .trackEventWithValue("stat_reward_singal", " handler send timeout ");
                SingleRewardManager.getCallbackRef(owner).get().onDismiss();
                SingleRewardManager.getCallbackRef(owner).get().onFailed();
            }
        }
    }
}
