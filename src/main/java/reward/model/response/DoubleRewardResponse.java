package reward.model.response;

import app.novel.ads.core.model.result.RewardResult;

/**
 * Reply to doubling an award: the doubled coin count and the new coin total.
 */
public class DoubleRewardResponse extends RewardResult {
    public Data data;

    public static class Data {
        /**
         * This is the doubled amount: an award of 100 doubles to 200, adding 100.
         */
        public int coin;
        public int total;
    }
}
