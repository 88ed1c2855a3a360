package reward.model.response.user;

import ads.config.LoadListener;
import core.reward.sdk.app.data.local.config.DailyLimitConfig;
import core.reward.sdk.app.manager.SmallAmountConfig;

/**
 * Today's user info, held for this run of the app; the small-amount offer and the daily limit are
 * kept for the next start.
 */
public class DayClock {
    private static UserInfo userInfo;

    /**
     * Returns null until update has run in this process.
     */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void update(UserInfo info) {
        // info must not be null. It is stored before the dispatch, so anything dispatch calls sees
        // the new info through getUserInfo.
        userInfo = info;
        LoadListener.getInstance().dispatch(info.userId);
        SmallAmountConfig.getInstance().setAmount(info.smallAmount);
        DailyLimitConfig.getInstance().setLimit(info.dailyLimit);
    }
}
