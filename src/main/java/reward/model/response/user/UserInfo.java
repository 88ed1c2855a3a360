package reward.model.response.user;

import app.novel.ads.core.model.result.PerformResult;

/**
 * The user as the coin server knows it. smallAmount is the one-time small withdrawal (yuan) still
 * on offer, 0 once used; dailyLimit is the most coins a day's awards may bring.
 */
public class UserInfo extends PerformResult {
    public String userId;
    public String deviceId;
    public String token;
    public String wechatId;
    /**
     * This is in yuan, not coins. 100 coins exchange for 0.01 yuan.
     */
    public double smallAmount;
    public int dailyLimit;
}
