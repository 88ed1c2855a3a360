/*
 * Holds a string blacklist, key and probability entries, an interval in seconds read from the JSON
 * name interval_seconds, and two Base64 texts.
 */
package app.novel.ads.core.model.policy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Cloud policy "reward_video_perform_policy"; tip and body are Base64 text. */
public class RewardPerformPolicy {
    public List<String> blacklist;
    public List<PerformItem> items;
    @SerializedName("interval_seconds")
    public int intervalSeconds;
    public String tip;
    public String body;

    public static class PerformItem {
        public String key;
        public double probability;
    }
}
