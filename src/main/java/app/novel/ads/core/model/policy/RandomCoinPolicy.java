package app.novel.ads.core.model.policy;

import java.util.List;

/** Cloud policy "reward_video_random_coin_policy"; range is [lower, upper]. */
public class RandomCoinPolicy {
    public String enabled;
    public double probability;
    /**
     * Two numbers: lower first, upper second, as the closed range [lower, upper].
     */
    public List<Integer> range;
    public int base;
    public String value;
}
