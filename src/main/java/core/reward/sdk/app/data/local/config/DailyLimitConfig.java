package core.reward.sdk.app.data.local.config;

import lib.app.main.core.util.SpUtils;

/**
 * The coin server's daily award limit as last reported (kept across starts; 0 before any report).
 */
public class DailyLimitConfig {
    private static final DailyLimitConfig instance = new DailyLimitConfig();

    public static DailyLimitConfig getInstance() {
        return instance;
    }

    /**
     * This overwrites the last reported limit.
     */
    public void setLimit(int limit) {
        SpUtils.putInt("daily_limit", limit);
    }

    /**
     * A reported limit of 0 reads the same as no report at all.
     */
    public int getLimit() {
        return SpUtils.getInt("daily_limit", 0);
    }
}
