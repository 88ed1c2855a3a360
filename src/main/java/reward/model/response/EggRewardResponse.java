package reward.model.response;

import app.novel.ads.core.model.result.RewardResult;

/**
 * Reply to a coin award (a broken egg, reading time): the granted reward (its id is what a doubling
 * names), the same amount as an award, and the new coin total.
 */
public class EggRewardResponse extends RewardResult {
    public Data data;

    public static class Data {
        public Reward reward;
        public Award award;
        public int total;
    }

    public static class Reward {
        /**
         * This is the id doubleAward takes. The server doubles each id once and answers code 3
         * after that.
         */
        public String id;
        public int coin;
    }

    public static class Award {
        public int amount;
    }
}
