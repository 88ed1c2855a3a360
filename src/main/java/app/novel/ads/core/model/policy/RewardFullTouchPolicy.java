/*
 * Holds a list of entries, each pairing a string key with a numeric probability.
 */
package app.novel.ads.core.model.policy;

import java.util.List;

/** Cloud policy "reward_video_full_touch_policy". */
public class RewardFullTouchPolicy {
    public List<RewardFullTouchItem> items;

    public static class RewardFullTouchItem {
        public String key;
        public double probability;
    }
}
