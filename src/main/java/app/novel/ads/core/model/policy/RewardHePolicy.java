/*
 * Holds enabled and value as text, integer intervals and a string list.
 */
package app.novel.ads.core.model.policy;

import java.util.List;

/** Cloud policy "reward_video_he_policy". */
public class RewardHePolicy {
    public String enabled;
    public String value;
    public int[] intervals;
    public List<String> list;
}
